/*
 * Declares the one level image field and a static inflate helper that builds this binding from
 * layout_battery_view using the default binding component.
 */
package com.fentavel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wyjw.dashizhiyiban.R;

/**
 * Typed view holder for layout_battery_view: the battery shell and its level fill.
 */
public abstract class LayoutBatteryViewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBatteryLevel;

  protected LayoutBatteryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBatteryLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBatteryLevel = ivBatteryLevel;
  }

  @NonNull
  public static LayoutBatteryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflateInternal inflates the layout and returns its binding. When attachToParent is true,
    // the root is added to parent; otherwise parent only supplies layout params and may be null.
    return ViewDataBinding.<LayoutBatteryViewBinding>inflateInternal(inflater, R.layout.layout_battery_view, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
