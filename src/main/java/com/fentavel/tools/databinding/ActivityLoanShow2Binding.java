/*
 * Holds final references to the nine views of activity_loan_show2, each set once through the
 * constructor; no bindable variables are declared, so this type carries only view handles.
 */
package com.fentavel.tools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed view holder for activity_loan_show2: the back button, the totals of both loans, their sum
 * and the yearly list.
 */
public abstract class ActivityLoanShow2Binding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final TextView tvLx;

  @NonNull
  public final TextView tvLx2;

  @NonNull
  public final TextView tvMyxh;

  @NonNull
  public final TextView tvMyxh2;

  @NonNull
  public final TextView tvSumZe;

  @NonNull
  public final TextView tvZe;

  @NonNull
  public final TextView tvZe2;

  /**
   * Parameters come in alphabetical order of field name, not in slot order; the concrete
   * constructor passes each array slot to its matching parameter.
   */
  protected ActivityLoanShow2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView ry, TextView tvLx, TextView tvLx2, TextView tvMyxh, TextView
      tvMyxh2, TextView tvSumZe, TextView tvZe, TextView tvZe2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ry = ry;
    this.tvLx = tvLx;
    this.tvLx2 = tvLx2;
    this.tvMyxh = tvMyxh;
    this.tvMyxh2 = tvMyxh2;
    this.tvSumZe = tvSumZe;
    this.tvZe = tvZe;
    this.tvZe2 = tvZe2;
  }
}
