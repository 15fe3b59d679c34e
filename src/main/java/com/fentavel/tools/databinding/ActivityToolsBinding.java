/*
 * Abstract typed holder for activity_tools. It keeps a FrameLayout named container, the nested
 * title bar binding and six TextViews, vTools01 to vTools06, as final fields set once by the
 * subclass constructor. The bindable click listener is stored in this class, and
 * getOnClickListener returns whatever the abstract setter last stored. What the setter does to the
 * views depends on the subclass.
 */
package com.fentavel.tools.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for activity_tools: the six tool tiles, clicked through onClickListener,
 * and the banner container.
 */
public abstract class ActivityToolsBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  /**
   * This field is a binding, not a view, so the title bar's root and inner views are reached
   * through it.
   */
  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final TextView vTools01;

  @NonNull
  public final TextView vTools02;

  @NonNull
  public final TextView vTools03;

  @NonNull
  public final TextView vTools04;

  @NonNull
  public final TextView vTools05;

  @NonNull
  public final TextView vTools06;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LayoutTitleBarBinding includeTitleBar, TextView vTools01,
      TextView vTools02, TextView vTools03, TextView vTools04, TextView vTools05,
      TextView vTools06) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.includeTitleBar = includeTitleBar;
    this.vTools01 = vTools01;
    this.vTools02 = vTools02;
    this.vTools03 = vTools03;
    this.vTools04 = vTools04;
    this.vTools05 = vTools05;
    this.vTools06 = vTools06;
  }

  /**
   * A null argument is allowed and clears the stored listener.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
}
