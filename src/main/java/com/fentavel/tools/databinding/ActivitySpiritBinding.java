/*
 * Abstract typed holder for activity_spirit. It keeps the FrameLayout flSpirit and the nested
 * title bar binding as final fields set once by the subclass constructor, and the subclass
 * forwards invalidation and the lifecycle owner to that nested binding.
 */
package com.fentavel.tools.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for activity_spirit: the container the level view is added to.
 */
public abstract class ActivitySpiritBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flSpirit;

  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  protected ActivitySpiritBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSpirit, LayoutTitleBarBinding includeTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSpirit = flSpirit;
    this.includeTitleBar = includeTitleBar;
  }
}
