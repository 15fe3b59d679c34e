/*
 * Declares the tab strip and pager fields for a layout with no variables; the constructor stores
 * the two views it is given.
 */
package com.fentavel.tools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Typed view holder for fra_main_two: the loan kind tabs over their pages.
 */
public abstract class FraMainTwoBinding extends ViewDataBinding {

  @NonNull
  public final TabLayout tabLayout;

  /**
   * No adapter is set on it here; the binding only holds the view.
   */
  @NonNull
  public final ViewPager2 viewpager;

  protected FraMainTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }
}
