/*
 * Holds eleven final view references, one per field, each set once by the constructor. There are
 * no bindable variables, so the binding pushes nothing into these views and code must reach them
 * through the fields.
 */
package com.fentavel.tools.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for fra_house_loan: the amount, the four option rows with their values and
 * the calculate button; cl is the root, the popups' anchor.
 */
public abstract class FraHouseLoanBinding extends ViewDataBinding {

  @NonNull
  public final Button btnMath;

  @NonNull
  public final LinearLayout cl;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final LinearLayout llDklr;

  @NonNull
  public final LinearLayout llFkns;

  @NonNull
  public final LinearLayout llFkrq;

  @NonNull
  public final LinearLayout llHkfs;

  @NonNull
  public final TextView tvFs;

  @NonNull
  public final TextView tvLr;

  @NonNull
  public final TextView tvNs;

  @NonNull
  public final TextView tvRq;

  protected FraHouseLoanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMath, LinearLayout cl, EditText etMoney, LinearLayout llDklr, LinearLayout llFkns,
      LinearLayout llFkrq, LinearLayout llHkfs, TextView tvFs, TextView tvLr, TextView tvNs,
      TextView tvRq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMath = btnMath;
    this.cl = cl;
    this.etMoney = etMoney;
    this.llDklr = llDklr;
    this.llFkns = llFkns;
    this.llFkrq = llFkrq;
    this.llHkfs = llHkfs;
    this.tvFs = tvFs;
    this.tvLr = tvLr;
    this.tvNs = tvNs;
    this.tvRq = tvRq;
  }
}
