/*
 * Declares the compass layout's views as public final fields, filled once by the constructor from
 * what the generated subclass passes in. includeTitleBar is the nested binding of the included
 * title bar, not a view, so reaching inside that layout goes through its own fields.
 */
package com.fentavel.tools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for activity_compass: direction text, dial, location texts.
 */
public abstract class ActivityCompassBinding extends ViewDataBinding {

  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final ImageView ivZnz;

  @NonNull
  public final TextView tvDz;

  @NonNull
  public final TextView tvFx;

  @NonNull
  public final TextView tvJwd;

  /**
   * The subclass must pass arguments in exactly this order; it feeds tvDz, tvFx and tvJwd from
   * slots 4, 2 and 5.
   */
  protected ActivityCompassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding includeTitleBar, ImageView ivZnz, TextView tvDz, TextView tvFx,
      TextView tvJwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    this.ivZnz = ivZnz;
    this.tvDz = tvDz;
    this.tvFx = tvFx;
    this.tvJwd = tvJwd;
  }
}
