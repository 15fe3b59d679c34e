/*
 * Binds the color picker popup layout: inflate builds the view tree, and bind resolves six
 * children by id, failing on the first absent one, then stores them with the ConstraintLayout
 * root. Callers read the public fields to wire the picker, hex text, indicator, title and the
 * cancel and ok buttons.
 */
package com.fentavel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentavel.tools.widget.colorpicker.ColorPickerView;
import com.fentavel.tools.widget.view.MediumBoldTextView;
import com.wyjw.dashizhiyiban.R;

public final class TopDefaultsViewColorPickerPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView colorHex;

  @NonNull
  public final View colorIndicator;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final TextView ok;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private TopDefaultsViewColorPickerPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView colorHex, @NonNull View colorIndicator,
      @NonNull ColorPickerView colorPickerView, @NonNull TextView ok,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.colorHex = colorHex;
    this.colorIndicator = colorIndicator;
    this.colorPickerView = colorPickerView;
    this.ok = ok;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopDefaultsViewColorPickerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopDefaultsViewColorPickerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so with attachToParent
    // false the root stays unattached.
    View root = inflater.inflate(R.layout.top_defaults_view_color_picker_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopDefaultsViewColorPickerPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when a break leaves the block, id names
    // exactly the view that was not found.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.colorHex;
      TextView colorHex = rootView.findViewById(id);
      if (colorHex == null) {
        break missingId;
      }

      id = R.id.colorIndicator;
      View colorIndicator = rootView.findViewById(id);
      if (colorIndicator == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = rootView.findViewById(id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // The title id comes from another library's R class, so the layout must use that library's
      // tv_title id rather than one of this module's own.
      id = com.kathline.library.R.id.tv_title;
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new TopDefaultsViewColorPickerPopupBinding((ConstraintLayout) rootView, cancel,
          colorHex, colorIndicator, colorPickerView, ok, tvTitle);
    }
    // Example: if colorIndicator is absent, id equals R.id.colorIndicator and the message ends
    // with its full resource name in package:id/colorIndicator form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
