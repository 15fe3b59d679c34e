/*
 * Wraps the pop_select layout, whose root must be a ConstraintLayout holding a TextView with id
 * textView9. Both inflate overloads end in bind, which looks the child up once and keeps the
 * reference, so callers reach the view without repeated findViewById calls.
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

import com.wyjw.dashizhiyiban.R;

public final class PopSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView9;

  private PopSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the view
    // detached; it is added explicitly below only when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block with id still holding its resource id, which
    // the throw below reports.
    missingId: {
      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      return new PopSelectBinding((ConstraintLayout) rootView, textView9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
