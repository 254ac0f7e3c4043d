/*
 * Wires SearchResultActivity's view fields and click handlers to an inflated layout and later
 * releases them. The constructor finds each required view by id, casts it to its field type and
 * assigns it. Four views get debounced click listeners that all route to onViewClicked. unbind
 * nulls the fields, removes the listeners and may run only once.
 */
package com.android.xiu.widget.app.search.result;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.google.android.material.tabs.TabLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private SearchResultActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners; iv_down and
   * close_current have no activity field, so these are the only references to them.
   */
  private View viewIvCancel;

  private View viewTvSearch;

  private View viewIvDown;

  private View viewCloseCurrent;

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.mLlHeadSearch = Utils.findRequiredViewAsType(source, R.id.ll_head_search, "field 'mLlHeadSearch'", LinearLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // The cancel icon is both a bound field and a click source, so the view is found once and used
    // for both.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'mIvCancel' and method 'onViewClicked'");
    target.mIvCancel = Utils.castView(view, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
    viewIvCancel = view;
    // Extra taps arriving in quick succession are dropped before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLayoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'mLayoutTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_down, "method 'onViewClicked'");
    viewIvDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_current, "method 'onViewClicked'");
    viewCloseCurrent = view;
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
    SearchResultActivity target = this.target;
    // A second call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlHeadSearch = null;
    target.mEtSearch = null;
    target.mIvCancel = null;
    target.mTvSearch = null;
    target.mRlTitle = null;
    target.mTvTitle = null;
    target.mLayoutTab = null;
    target.mViewPager = null;

    // Removing the listeners stops these views from reaching the activity through the anonymous
    // listener objects.
    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvDown.setOnClickListener(null);
    viewIvDown = null;
    viewCloseCurrent.setOnClickListener(null);
    viewCloseCurrent = null;
  }
}
