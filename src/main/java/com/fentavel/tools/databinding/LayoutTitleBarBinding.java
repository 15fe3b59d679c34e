/*
 * Declares typed access to the title bar layout: three TextViews fixed at construction and three
 * bindable variables. The setters are left to LayoutTitleBarBindingImpl, which stores the value,
 * marks it dirty and schedules a rebind. The getters only read the protected fields that those
 * setters write. inflate and bind are the two ways to get an instance, both for layout_title_bar
 * with the default binding component.
 */
package com.fentavel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wyjw.dashizhiyiban.R;

/**
 * Typed view holder for layout_title_bar: the back button, the title and the right-hand button,
 * which shows only when titleRight has a text.
 */
public abstract class LayoutTitleBarBinding extends ViewDataBinding {

  @NonNull
  public final TextView ivLeftBack;

  /**
   * Shows titleRight and hides itself when that text is null or empty.
   */
  @NonNull
  public final TextView ivTitleRight;

  @NonNull
  public final TextView tvTitleBarTitle;

  /**
   * The subclass gives this one listener to both the back button and the right-hand button, so a
   * handler tells them apart by view id.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @Bindable
  protected String mTitleRight;

  @Bindable
  protected String mTitleStr;

  protected LayoutTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivLeftBack, TextView ivTitleRight, TextView tvTitleBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftBack = ivLeftBack;
    this.ivTitleRight = ivTitleRight;
    this.tvTitleBarTitle = tvTitleBarTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setTitleRight(@Nullable String titleRight);

  @Nullable
  public String getTitleRight() {
    return mTitleRight;
  }

  public abstract void setTitleStr(@Nullable String titleStr);

  @Nullable
  public String getTitleStr() {
    return mTitleStr;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; the root is added to it only when attachToParent is true and
    // parent is non-null.
    return ViewDataBinding.<LayoutTitleBarBinding>inflateInternal(inflater, R.layout.layout_title_bar, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutTitleBarBinding bind(@NonNull View view) {
    // The cast assumes that view is the root of an inflated layout_title_bar.
    return (LayoutTitleBarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_title_bar);
  }
}
