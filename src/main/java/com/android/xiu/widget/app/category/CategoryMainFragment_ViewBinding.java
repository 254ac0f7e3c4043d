/*
 * Binds the views of a CategoryMainFragment layout to the fragment's fields and sends clicks on
 * the search text view to the fragment's onViewClicked. unbind releases these bindings. The
 * constructor looks up each view by id in the given root and fails if a view is missing or has the
 * wrong type. unbind may run only once, and after it the fragment's view fields are null.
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

import com.android.xiu.widget.R;
import com.google.android.material.tabs.TabLayout;

public class CategoryMainFragment_ViewBinding implements Unbinder {
  private CategoryMainFragment target;

  /**
   * Kept so that unbind can still remove the click listener after the fragment's own field has
   * been cleared.
   */
  private View viewSearch;

  @UiThread
  public CategoryMainFragment_ViewBinding(final CategoryMainFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    viewSearch = view;
    // Clicks pass through ButterKnife's debouncing listener, which ignores repeat clicks arriving
    // within the same main-thread cycle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'mLayoutTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearch = null;
    target.mLayoutTab = null;
    target.mViewPager = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
