/*
 * Declares the typed view holder for the power-recover screen's layout. It exposes the battery
 * graphics, four status icon and label pairs, the recover buttons and one included title-bar
 * binding as final fields. It also holds a single bindable click listener that the subclass fans
 * out to several views. The static inflate and bind factories hand the layout resource to the
 * data-binding runtime, which builds the concrete subclass and fills the fields once in the
 * constructor.
 */
package com.fentavel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentavel.tools.ui.mime.battery.BatteryView;
import com.fentavel.tools.widget.view.MediumBoldTextView;
import com.wyjw.dashizhiyiban.R;

/**
 * Abstract so that the runtime-selected subclass can implement the dirty tracking and the listener
 * assignment.
 */
public abstract class ActivityPowerRecoverBinding extends ViewDataBinding {

  @NonNull
  public final BatteryView battery;

  @NonNull
  public final MediumBoldTextView btnRecover;

  @NonNull
  public final MediumBoldTextView btnRecoverComplete;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Captured so that code can read or move the guideline, even though the binding assigns it
   * nothing.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The only nested binding here. Its title is set by the subclass during a full rebind.
   */
  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final ImageView ivBatteryRecover;

  /**
   * The four status icons are clickable. They receive the same listener as the two recover
   * buttons.
   */
  @NonNull
  public final ImageView ivStatus01;

  @NonNull
  public final ImageView ivStatus02;

  @NonNull
  public final ImageView ivStatus03;

  @NonNull
  public final ImageView ivStatus04;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final MediumBoldTextView tvBatteryQuantity;

  @NonNull
  public final TextView tvStatus01;

  @NonNull
  public final TextView tvStatus02;

  @NonNull
  public final TextView tvStatus03;

  @NonNull
  public final TextView tvStatus04;

  @NonNull
  public final MediumBoldTextView tvTip;

  /**
   * A plain View rather than a widget subtype, so only View methods are available on it.
   */
  @NonNull
  public final View vBatteryBg;

  /**
   * A single handler for all six clickable views, so it has to tell them apart itself, for example
   * by view id. It is null until set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The arguments arrive already cast from the mapped slots. _localFieldCount sizes the
   * observed-field table, which here holds just the title bar binding.
   */
  protected ActivityPowerRecoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BatteryView battery, MediumBoldTextView btnRecover, MediumBoldTextView btnRecoverComplete,
      ConstraintLayout clContainer, Guideline guideline, LayoutTitleBarBinding includeTitleBar,
      ImageView ivBatteryRecover, ImageView ivStatus01, ImageView ivStatus02, ImageView ivStatus03,
      ImageView ivStatus04, TextView tvBattery, MediumBoldTextView tvBatteryQuantity,
      TextView tvStatus01, TextView tvStatus02, TextView tvStatus03, TextView tvStatus04,
      MediumBoldTextView tvTip, View vBatteryBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.battery = battery;
    this.btnRecover = btnRecover;
    this.btnRecoverComplete = btnRecoverComplete;
    this.clContainer = clContainer;
    this.guideline = guideline;
    this.includeTitleBar = includeTitleBar;
    this.ivBatteryRecover = ivBatteryRecover;
    this.ivStatus01 = ivStatus01;
    this.ivStatus02 = ivStatus02;
    this.ivStatus03 = ivStatus03;
    this.ivStatus04 = ivStatus04;
    this.tvBattery = tvBattery;
    this.tvBatteryQuantity = tvBatteryQuantity;
    this.tvStatus01 = tvStatus01;
    this.tvStatus02 = tvStatus02;
    this.tvStatus03 = tvStatus03;
    this.tvStatus04 = tvStatus04;
    this.tvTip = tvTip;
    this.vBatteryBg = vBatteryBg;
  }

  /**
   * Implementations store the listener and schedule a rebind, so the views are updated on the next
   * binding pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default component and no parent, through the deprecated overload.
   */
  @NonNull
  public static ActivityPowerRecoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent false, parent only provides layout parameters.
   */
  @NonNull
  public static ActivityPowerRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPowerRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityPowerRecoverBinding>inflateInternal(inflater, R.layout.activity_power_recover, parent, attachToParent, component);
  }

  /**
   * Equivalent to passing a null parent and false for attaching.
   */
  @Deprecated
  @NonNull
  public static ActivityPowerRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPowerRecoverBinding>inflateInternal(inflater, R.layout.activity_power_recover, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from the power-recover layout.
   */
  public static ActivityPowerRecoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets the runtime verify the root's tag and choose the implementation. The cast
   * depends on that match.
   */
  @Deprecated
  public static ActivityPowerRecoverBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPowerRecoverBinding)bind(component, view, R.layout.activity_power_recover);
  }
}
