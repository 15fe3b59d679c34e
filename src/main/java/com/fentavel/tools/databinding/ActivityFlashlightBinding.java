/*
 * Declares the typed handles to the flashlight layout's views; the subclass fills them once
 * through the constructor, and they are final, so they are never reassigned.
 */
package com.fentavel.tools.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for activity_flashlight: the torch switch.
 */
public abstract class ActivityFlashlightBinding extends ViewDataBinding {

  /**
   * Holds the binding of the included title-bar layout, not a plain view; the concrete subclass
   * sets its title.
   */
  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final Switch stFlashlight;

  protected ActivityFlashlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding includeTitleBar, Switch stFlashlight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    this.stFlashlight = stFlashlight;
  }
}
