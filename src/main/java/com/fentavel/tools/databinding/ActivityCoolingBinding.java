/*
 * Declares the cooling screen's views as final fields set once in the constructor, plus the click
 * listener, which is the one variable. The generated subclass implements the abstract setter to
 * store the listener and mark it dirty. getOnClickListener only returns the stored value, which is
 * null until the listener is set.
 */
package com.fentavel.tools.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for activity_cooling. The click listener is the only bindable variable.
 */
public abstract class ActivityCoolingBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnCooling;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final TextView tvCooling;

  @NonNull
  public final TextView tvCoolingCenter;

  @NonNull
  public final TextView tvCoolingTips;

  @NonNull
  public final View vCooling;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Parameters follow the alphabetical order of the field names, and the subclass must pass its
   * slots in this same order.
   */
  protected ActivityCoolingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCooling, FrameLayout container, LayoutTitleBarBinding includeTitleBar,
      TextView tvCooling, TextView tvCoolingCenter, TextView tvCoolingTips, View vCooling) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCooling = btnCooling;
    this.container = container;
    this.includeTitleBar = includeTitleBar;
    this.tvCooling = tvCooling;
    this.tvCoolingCenter = tvCoolingCenter;
    this.tvCoolingTips = tvCoolingTips;
    this.vCooling = vCooling;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
}
