/*
 * Declares typed access to the turntable list layout: the RecyclerView rv, fixed at construction,
 * and one bindable click listener. Its setter is left to LayoutTurntableListBindingImpl, and
 * getOnClickListener only reads what that setter stored.
 */
package com.fentavel.tools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed view holder for layout_turntable_list: the list of stored turntables.
 */
public abstract class LayoutTurntableListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rv;

  /**
   * Applied to the layout's root LinearLayout, not to rv or its rows.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected LayoutTurntableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
}
