/*
 * Declares the turntable screen's binding type, which holds public final references to nine views
 * plus the title bar's binding, each set once by the constructor. It also has a click-listener
 * variable whose value the subclass's setter stores.
 */
package com.fentavel.tools.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fentavel.tools.widget.turntable.NewLuckView;

/**
 * Typed view holder for activity_turntable: the wheel, its result row and the buttons above it.
 */
public abstract class ActivityTurntableBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final TextView ivAdd;

  @NonNull
  public final TextView ivEdit;

  @NonNull
  public final View ivIndicator;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final NewLuckView luckView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final View vBg;

  /**
   * Null until a setter stores a listener; the Impl reports changes to it with property id 1.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityTurntableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LayoutTitleBarBinding includeTitleBar, TextView ivAdd,
      TextView ivEdit, View ivIndicator, LinearLayout llResult, NewLuckView luckView,
      TextView tvContent, TextView tvResult, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.includeTitleBar = includeTitleBar;
    this.ivAdd = ivAdd;
    this.ivEdit = ivEdit;
    this.ivIndicator = ivIndicator;
    this.llResult = llResult;
    this.luckView = luckView;
    this.tvContent = tvContent;
    this.tvResult = tvResult;
    this.vBg = vBg;
  }

  /**
   * Implementations store the listener, mark it dirty and schedule a rebind that applies it to the
   * clickable views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
}
