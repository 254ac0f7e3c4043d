/*
 * Binds CategoryHomeActivity's search text, tab layout and view pager to views in the source. It
 * sends search and back clicks to onViewClicked through debouncing listeners. unbind clears the
 * fields and listeners and throws if called a second time.
 */
package com.android.xiu.widget.app.category;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolin.widget.R;
import com.google.android.material.tabs.TabLayout;

public class CategoryHomeActivity_ViewBinding implements Unbinder {
  private CategoryHomeActivity target;

  private View viewSearch;

  private View viewBack;

  @UiThread
  public CategoryHomeActivity_ViewBinding(final CategoryHomeActivity target, View source) {
    this.target = target;

    View view;
    // The search view is both a field and a click target, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'mLayoutTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // The back view has no field, so it is kept only in viewBack for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryHomeActivity target = this.target;
    // A null target means unbind already ran; the second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearch = null;
    target.mLayoutTab = null;
    target.mViewPager = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
