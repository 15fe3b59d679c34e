/*
 * Declares the typed handles to the marquee editor's views plus one bindable click listener. The
 * subclass fills the handles in its constructor and wires the listener to views during its binding
 * pass. Callers set the listener through setOnClickListener or through the variable path, and read
 * it back with getOnClickListener.
 */
package com.fentavel.tools.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fentavel.tools.widget.RingView;

/**
 * Typed view holder for activity_marquee_edit: content, size and speed bars, the two colour
 * rings, the scroll switch and the show button.
 */
public abstract class ActivityMarqueeEditBinding extends ViewDataBinding {

  @NonNull
  public final RingView bgColor;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final EditText etContent;

  /**
   * Holds the binding of the included title bar, not a view; the subclass sets its title.
   */
  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekBarSpeed;

  @NonNull
  public final Switch stScroll;

  @NonNull
  public final RingView textColor;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Stored here, but assigned only by the subclass setter, which also marks the listener as dirty.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityMarqueeEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RingView bgColor, Button btnShow, EditText etContent, LayoutTitleBarBinding includeTitleBar,
      SeekBar seekBar, SeekBar seekBarSpeed, Switch stScroll, RingView textColor, TextView tvSize,
      TextView tvSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgColor = bgColor;
    this.btnShow = btnShow;
    this.etContent = etContent;
    this.includeTitleBar = includeTitleBar;
    this.seekBar = seekBar;
    this.seekBarSpeed = seekBarSpeed;
    this.stScroll = stScroll;
    this.textColor = textColor;
    this.tvSize = tvSize;
    this.tvSpeed = tvSpeed;
  }

  /**
   * Abstract so that the concrete binding can flag a rebind whenever the listener changes.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the value last set, or null before any call.
    return mOnClickListener;
  }
}
