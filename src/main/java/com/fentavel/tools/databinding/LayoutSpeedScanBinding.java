/*
 * Declares the speed button, five text fields and one bindable click listener. The constructor
 * stores the views in parameter order, and the subclass setter applies the listener to the button
 * only.
 */
package com.fentavel.tools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for layout_speed_scan: the three scanned totals and the speed button, which
 * is clicked through onClickListener.
 */
public abstract class LayoutSpeedScanBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnSpeed;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected LayoutSpeedScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSpeed, TextView tv1, TextView tv3, TextView tv5, TextView tv6,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSpeed = btnSpeed;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvTitle = tvTitle;
  }

  /**
   * Subclasses store the listener, flag it dirty and schedule the rebind that sets it on the
   * button.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
}
