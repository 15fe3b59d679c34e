/*
 * Abstract typed holder for activity_power_saving. It keeps the battery widget, the nested title
 * bar binding, two clickable views, a switch and three text views as final fields set once by the
 * subclass constructor. The click listener is bindable: the subclass setter stores it and
 * schedules a rebind that copies it onto the clickable views. getOnClickListener returns whatever
 * was last stored.
 */
package com.fentavel.tools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fentavel.tools.ui.mime.battery.BatteryView;

/**
 * Typed view holder for activity_power_saving. The click listener is the only bindable variable.
 */
public abstract class ActivityPowerSavingBinding extends ViewDataBinding {

  @NonNull
  public final BatteryView battery;

  /**
   * This field is the binding of the included title bar layout, not a plain view, so the subclass
   * forwards invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final TextView ivBatteryMode;

  @NonNull
  public final ImageView ivPowerSaving;

  @NonNull
  public final Switch stPowerSaving;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBatteryMode;

  @NonNull
  public final TextView tvBatteryTip;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityPowerSavingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BatteryView battery, LayoutTitleBarBinding includeTitleBar, TextView ivBatteryMode,
      ImageView ivPowerSaving, Switch stPowerSaving, TextView tvBattery, TextView tvBatteryMode,
      TextView tvBatteryTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.battery = battery;
    this.includeTitleBar = includeTitleBar;
    this.ivBatteryMode = ivBatteryMode;
    this.ivPowerSaving = ivPowerSaving;
    this.stPowerSaving = stPowerSaving;
    this.tvBattery = tvBattery;
    this.tvBatteryMode = tvBatteryMode;
    this.tvBatteryTip = tvBatteryTip;
  }

  /**
   * The implementation must also mark the listener dirty and request a rebind, or the views keep
   * the old listener.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
}
