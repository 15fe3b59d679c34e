/*
 * Abstract typed holder for activity_proofread. It keeps the camera PreviewView, a plain View
 * named vr1 and the TextViews tvJd and ivBack as final fields assigned once by the subclass
 * constructor. No bindable variable is declared, so callers drive these views directly.
 */
package com.fentavel.tools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for activity_proofread: the camera preview, the level line and its angle.
 */
public abstract class ActivityProofreadBinding extends ViewDataBinding {

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvJd;

  @NonNull
  public final View vr1;

  protected ActivityProofreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack, PreviewView previewView, TextView tvJd, View vr1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.previewView = previewView;
    this.tvJd = tvJd;
    this.vr1 = vr1;
  }
}
