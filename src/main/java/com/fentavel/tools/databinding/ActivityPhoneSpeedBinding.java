/*
 * Declares the typed view holder for the phone-speed screen's layout. It exposes each view in that
 * layout as a final field, along with two nested bindings for the included title bar and scan
 * layouts. It also holds the one bindable variable, a click listener. The static inflate and bind
 * factories pass the layout resource to the data-binding runtime, which builds the concrete
 * subclass. The fields are filled once in the constructor. After that, callers only swap the
 * listener through setOnClickListener, which the subclass implements.
 */
package com.fentavel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentavel.tools.widget.view.MediumBoldTextView;
import com.wyjw.dashizhiyiban.R;

/**
 * Abstract so that the runtime can supply the subclass that tracks dirty state and applies the
 * listener.
 */
public abstract class ActivityPhoneSpeedBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnBack;

  /**
   * This is a nested binding rather than a view, so its own bound values such as the title are set
   * through its setters.
   */
  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageView ivSpeedComplete;

  @NonNull
  public final ImageView ivSpeedProgressBg;

  /**
   * A nested binding for the included scan layout. Its changes are forwarded to this binding as an
   * observed field.
   */
  @NonNull
  public final LayoutSpeedScanBinding llScan;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgress2;

  @NonNull
  public final MediumBoldTextView tvSpeedTips;

  @NonNull
  public final MediumBoldTextView tvSpeedTips2;

  /**
   * Shared with the subclass, which writes it in setOnClickListener and reads it when bindings
   * execute. It is null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The views and nested bindings arrive already cast by the subclass. _localFieldCount sizes the
   * table of observed fields, which here are the included bindings.
   */
  protected ActivityPhoneSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, LayoutTitleBarBinding includeTitleBar, ImageView ivAnim,
      ImageView ivSpeedComplete, ImageView ivSpeedProgressBg, LayoutSpeedScanBinding llScan,
      TextView tvProgress, TextView tvProgress2, MediumBoldTextView tvSpeedTips,
      MediumBoldTextView tvSpeedTips2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.includeTitleBar = includeTitleBar;
    this.ivAnim = ivAnim;
    this.ivSpeedComplete = ivSpeedComplete;
    this.ivSpeedProgressBg = ivSpeedProgressBg;
    this.llScan = llScan;
    this.tvProgress = tvProgress;
    this.tvProgress2 = tvProgress2;
    this.tvSpeedTips = tvSpeedTips;
    this.tvSpeedTips2 = tvSpeedTips2;
  }

  /**
   * Implementations store the listener, mark it dirty and schedule a rebind, so the view update
   * happens later and not inside this call.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Inflates with no parent and the default binding component, by going through the deprecated
   * component overload below.
   */
  @NonNull
  public static ActivityPhoneSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToParent is false, parent only supplies layout parameters. When it is true, the
   * inflated root is added to parent.
   */
  @NonNull
  public static ActivityPhoneSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneSpeedBinding>inflateInternal(inflater, R.layout.activity_phone_speed, parent, attachToParent, component);
  }

  /**
   * Same as the four-argument form, with a null parent and no attaching.
   */
  @Deprecated
  @NonNull
  public static ActivityPhoneSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneSpeedBinding>inflateInternal(inflater, R.layout.activity_phone_speed, null, false, component);
  }

  /**
   * Binds to a view tree that was already inflated from the phone-speed layout.
   */
  public static ActivityPhoneSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is passed so that the runtime can check the view's tag and pick the matching
   * binding class. The cast relies on that match.
   */
  @Deprecated
  public static ActivityPhoneSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPhoneSpeedBinding)bind(component, view, R.layout.activity_phone_speed);
  }
}
