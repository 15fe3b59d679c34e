/*
 * Abstract typed holder for activity_protractor_preview. It keeps the TextViews ivBack, ivButton
 * and tvAngle as final fields set once by the subclass constructor. Its bindable click listener is
 * stored here: the subclass setter schedules a rebind that attaches it to ivButton alone, and
 * getOnClickListener returns the last stored value.
 */
package com.fentavel.tools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for activity_protractor_preview: the label, back and camera buttons.
 */
public abstract class ActivityProtractorPreviewBinding extends ViewDataBinding {

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivButton;

  @NonNull
  public final TextView tvAngle;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityProtractorPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack, TextView ivButton, TextView tvAngle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivButton = ivButton;
    this.tvAngle = tvAngle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
}
