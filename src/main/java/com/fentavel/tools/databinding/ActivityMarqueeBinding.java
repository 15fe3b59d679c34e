/*
 * Exposes one final handle, to the layout's MarqueeView, set once by the subclass constructor; the
 * type declares no bindable variables.
 */
package com.fentavel.tools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentavel.tools.widget.marquee.MarqueeView;

/**
 * Typed view holder for activity_marquee: the marquee view.
 */
public abstract class ActivityMarqueeBinding extends ViewDataBinding {

  @NonNull
  public final MarqueeView marqueeView;

  /**
   * The concrete binding passes slot 1 of its array here.
   */
  protected ActivityMarqueeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MarqueeView marqueeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marqueeView = marqueeView;
  }
}
