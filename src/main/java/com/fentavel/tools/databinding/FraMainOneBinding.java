/*
 * Declares typed fields for a layout's title, time, date, temperature chart, ad container and
 * eight clickable views, plus one bindable click listener. The constructor only stores what a
 * subclass passes, in parameter order. The subclass's setOnClickListener is what marks the
 * listener for applying.
 */
package com.fentavel.tools.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fentavel.tools.widget.view.TemperatureBendLine;

/**
 * Typed view holder for fra_main_one: title, time and date, the temperature chart, the ad
 * container and the eight buttons, which all share the onClickListener variable.
 */
public abstract class FraMainOneBinding extends ViewDataBinding {

  /**
   * A project view type, held here only as a reference; the binding never draws into it or updates
   * it.
   */
  @NonNull
  public final TemperatureBendLine bendView;

  @NonNull
  public final TextView btnCooling;

  @NonNull
  public final TextView btnCoolingTop;

  /**
   * Exposed so callers can add child views; the binding sets nothing on it.
   */
  @NonNull
  public final FrameLayout container5;

  @NonNull
  public final TextView ivMine;

  @NonNull
  public final TextView ivPhoneSpeed;

  @NonNull
  public final TextView ivPowerRecover;

  @NonNull
  public final TextView ivPowerSaving;

  @NonNull
  public final TextView ivTools;

  @NonNull
  public final TextView ivTopTools;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected FraMainOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TemperatureBendLine bendView, TextView btnCooling, TextView btnCoolingTop,
      FrameLayout container5, TextView ivMine, TextView ivPhoneSpeed, TextView ivPowerRecover,
      TextView ivPowerSaving, TextView ivTools, TextView ivTopTools, TextView tvDate,
      TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bendView = bendView;
    this.btnCooling = btnCooling;
    this.btnCoolingTop = btnCoolingTop;
    this.container5 = container5;
    this.ivMine = ivMine;
    this.ivPhoneSpeed = ivPhoneSpeed;
    this.ivPowerRecover = ivPowerRecover;
    this.ivPowerSaving = ivPowerSaving;
    this.ivTools = ivTools;
    this.ivTopTools = ivTopTools;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the listener, sets its dirty bit and schedules the rebind that sets it on
   * the views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
}
