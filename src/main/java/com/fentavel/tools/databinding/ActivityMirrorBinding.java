/*
 * Abstract typed holder for activity_mirror. It keeps the camera PreviewView and the TextView
 * named ivBack as final fields, set once by the subclass constructor. No bindable variable is
 * declared, so callers use these views directly.
 */
package com.fentavel.tools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for activity_mirror: the camera preview and the back button.
 */
public abstract class ActivityMirrorBinding extends ViewDataBinding {

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final PreviewView previewView;

  protected ActivityMirrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack, PreviewView previewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.previewView = previewView;
  }
}
