package com.fentavel.tools.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_decibel, a layout no screen uses: a bare root with no bound views.
 */
public abstract class ActivityDecibelBinding extends ViewDataBinding {

  protected ActivityDecibelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
