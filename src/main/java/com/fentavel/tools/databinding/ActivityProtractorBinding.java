/*
 * Abstract typed holder for activity_protractor. It keeps the camera PreviewView, the ImageView
 * ivPz and the TextViews ivBack and ivClose as final fields set once by the subclass constructor.
 * The click listener is bindable: the subclass setter stores it and schedules a rebind that
 * attaches it to ivClose alone. getOnClickListener returns the stored value.
 */
package com.fentavel.tools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for activity_protractor: the camera preview, capture and close buttons.
 */
public abstract class ActivityProtractorBinding extends ViewDataBinding {

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final ImageView ivPz;

  @NonNull
  public final PreviewView previewView;

  /**
   * This field is read by executeBindings in the subclass, so assigning it directly without the
   * setter leaves ivClose unchanged until the next full rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityProtractorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack, TextView ivClose, ImageView ivPz, PreviewView previewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivPz = ivPz;
    this.previewView = previewView;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
}
