/*
 * Holds final references to five views of activity_loan_show, set once by the subclass
 * constructor; with no bindable variables, the type only exposes view handles.
 */
package com.fentavel.tools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed view holder for activity_loan_show: the back button, the three totals and the yearly list.
 */
public abstract class ActivityLoanShowBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final TextView tvLx;

  @NonNull
  public final TextView tvMyxh;

  @NonNull
  public final TextView tvZe;

  /**
   * Views arrive in alphabetical order of field name, and the subclass passes the matching array
   * slots.
   */
  protected ActivityLoanShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView ry, TextView tvLx, TextView tvMyxh, TextView tvZe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ry = ry;
    this.tvLx = tvLx;
    this.tvMyxh = tvMyxh;
    this.tvZe = tvZe;
  }
}
