/*
 * Abstract typed holder for the activity_mine layout. It keeps its one FrameLayout as a final
 * field set once through the constructor, and it stores a bindable click listener. What setting
 * that listener does is left to the abstract setter in the subclass.
 */
package com.fentavel.tools.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for activity_mine: the container that hosts the mine page.
 */
public abstract class ActivityMineBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flContainer;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
}
