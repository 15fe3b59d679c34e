/*
 * Declares the weather screen's binding type, which holds seventeen final view references, one per
 * field, each set once by the constructor. It declares no bindable variables, so code reaches
 * these views directly and the binding pushes nothing into them.
 */
package com.fentavel.tools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavel.tools.widget.view.WeatherDataView;

/**
 * Typed view holder for activity_weather: the forecast views and the bottom sheet.
 */
public abstract class ActivityWeatherBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ImageView ivTq;

  @NonNull
  public final ImageView ivWeatherTop;

  @NonNull
  public final RecyclerView rvHour;

  @NonNull
  public final RecyclerView rvWeatherDay7;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView tvDw;

  @NonNull
  public final TextView tvFl;

  @NonNull
  public final TextView tvKqzl;

  @NonNull
  public final TextView tvLimitTop;

  @NonNull
  public final TextView tvQualityTop;

  @NonNull
  public final TextView tvSs;

  @NonNull
  public final TextView tvTq;

  @NonNull
  public final TextView tvWd;

  @NonNull
  public final TextView tvZwx;

  @NonNull
  public final WeatherDataView wdvShow;

  /**
   * Stores the seventeen arguments in the order given without checking them, so the subclass must
   * pass each one in this order, already cast to its declared type. _localFieldCount is forwarded
   * to ViewDataBinding, which sizes its observed-field tracking from it.
   */
  protected ActivityWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheet, TextView ivBack, ImageView ivTq, ImageView ivWeatherTop,
      RecyclerView rvHour, RecyclerView rvWeatherDay7, TextView textView24, TextView tvDw,
      TextView tvFl, TextView tvKqzl, TextView tvLimitTop, TextView tvQualityTop, TextView tvSs,
      TextView tvTq, TextView tvWd, TextView tvZwx, WeatherDataView wdvShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.ivBack = ivBack;
    this.ivTq = ivTq;
    this.ivWeatherTop = ivWeatherTop;
    this.rvHour = rvHour;
    this.rvWeatherDay7 = rvWeatherDay7;
    this.textView24 = textView24;
    this.tvDw = tvDw;
    this.tvFl = tvFl;
    this.tvKqzl = tvKqzl;
    this.tvLimitTop = tvLimitTop;
    this.tvQualityTop = tvQualityTop;
    this.tvSs = tvSs;
    this.tvTq = tvTq;
    this.tvWd = tvWd;
    this.tvZwx = tvZwx;
    this.wdvShow = wdvShow;
  }
}
