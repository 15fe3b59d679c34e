/*
 * Declares a loan form's binding type, which holds fourteen final references, one per field, each
 * stored once by the constructor. It has no bindable variables, so the binding pushes nothing into
 * these views.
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
 * Typed view holder for fra_assembly_loan: both amounts, the option rows with their values and the
 * calculate button; cl is the root, the popups' anchor.
 */
public abstract class FraAssemblyLoanBinding extends ViewDataBinding {

  @NonNull
  public final Button btnMath;

  @NonNull
  public final LinearLayout cl;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etMoney2;

  @NonNull
  public final LinearLayout llFkns;

  @NonNull
  public final LinearLayout llFkrq;

  @NonNull
  public final LinearLayout llGjjlr;

  @NonNull
  public final LinearLayout llHkfs;

  @NonNull
  public final LinearLayout llSylr;

  @NonNull
  public final TextView tvFs;

  @NonNull
  public final TextView tvLr;

  @NonNull
  public final TextView tvLr2;

  @NonNull
  public final TextView tvNs;

  @NonNull
  public final TextView tvRq;

  /**
   * Stores each argument without checks, so callers must pass them in this order, which differs
   * from slot order in the subclass. _localFieldCount goes to ViewDataBinding for its
   * observed-field tracking.
   */
  protected FraAssemblyLoanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMath, LinearLayout cl, EditText etMoney, EditText etMoney2, LinearLayout llFkns,
      LinearLayout llFkrq, LinearLayout llGjjlr, LinearLayout llHkfs, LinearLayout llSylr, TextView
      tvFs, TextView tvLr, TextView tvLr2, TextView tvNs, TextView tvRq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMath = btnMath;
    this.cl = cl;
    this.etMoney = etMoney;
    this.etMoney2 = etMoney2;
    this.llFkns = llFkns;
    this.llFkrq = llFkrq;
    this.llGjjlr = llGjjlr;
    this.llHkfs = llHkfs;
    this.llSylr = llSylr;
    this.tvFs = tvFs;
    this.tvLr = tvLr;
    this.tvLr2 = tvLr2;
    this.tvNs = tvNs;
    this.tvRq = tvRq;
  }
}
