/*
 * Declares the turntable edit screen's binding type, which holds final references to four views
 * and the title bar binding, each stored once by the constructor. It also has a bindable click
 * listener that the subclass setter stores and getOnClickListener returns.
 */
package com.fentavel.tools.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed view holder for activity_turntable_edit: title field, item rows and add button.
 */
public abstract class ActivityTurntableEditBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until a listener is set; the Impl reports changes to it with property id 1.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Parameters arrive in declaration order, not slot order, and each one is stored without checks.
   */
  protected ActivityTurntableEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAdd, EditText etTitle, LayoutTitleBarBinding includeTitleBar,
      RecyclerView rvItem, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.etTitle = etTitle;
    this.includeTitleBar = includeTitleBar;
    this.rvItem = rvItem;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
}
