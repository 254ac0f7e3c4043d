/*
 * Connects a WallpaperRecommendFragment to its inflated layout using Butter Knife. The constructor
 * looks up each view by resource id, stores it in a field on the fragment, and gives seven of them
 * a debouncing click listener that forwards to the fragment's single onViewClicked method. The
 * clickable views are also kept in this object's own fields, so unbind can still detach their
 * listeners after the fragment's fields have been cleared. unbind works once per binding: it nulls
 * the fragment's view fields and removes every listener that was attached.
 */
package com.android.xiu.widget.app.wallpaper.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.android.xiu.widget.widget.CustomViewPager;
import com.android.xiu.widget.widget.TabHorizontalScrollView1;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;

public class WallpaperRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Points at the bound fragment until unbind; null afterwards, which also marks this binding as
   * spent.
   */
  private WallpaperRecommendFragment target;

  /**
   * Kept only so unbind can remove this view's listener; the fragment's own mLlFunction field is
   * nulled before that happens.
   */
  private View viewLlFunction;

  private View viewLlFunction1;

  private View viewLlFunction2;

  private View viewLlFunction3;

  private View viewRlVipHint;

  /**
   * The refresh and close views have no field on the fragment, so these two references are the
   * only way unbind can reach their listeners.
   */
  private View viewClickable;

  private View viewClickableHint;

  @UiThread
  public WallpaperRecommendFragment_ViewBinding(final WallpaperRecommendFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description only appears in the exception message if the view is missing or has
    // the wrong type.
    target.mLayoutAppBar = Utils.findRequiredViewAsType(source, R.id.layout_app_bar, "field 'mLayoutAppBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_function, "field 'mLlFunction' and method 'onViewClicked'");
    // castView checks the view against LinearLayout and throws if it is another class.
    target.mLlFunction = Utils.castView(view, R.id.ll_function, "field 'mLlFunction'", LinearLayout.class);
    viewLlFunction = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its re-enable step runs,
    // so a fast double tap reaches the fragment once. All seven listeners call the same
    // onViewClicked, so that method has to tell the source apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvFunctionIcon = Utils.findRequiredViewAsType(source, R.id.iv_function_icon, "field 'mIvFunctionIcon'", SimpleDraweeView.class);
    target.mTvFunctionName = Utils.findRequiredViewAsType(source, R.id.tv_function_name, "field 'mTvFunctionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_function1, "field 'mLlFunction1' and method 'onViewClicked'");
    target.mLlFunction1 = Utils.castView(view, R.id.ll_function1, "field 'mLlFunction1'", LinearLayout.class);
    viewLlFunction1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvFunctionIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_function_icon_1, "field 'mIvFunctionIcon1'", SimpleDraweeView.class);
    target.mTvFunctionName1 = Utils.findRequiredViewAsType(source, R.id.tv_function_name_1, "field 'mTvFunctionName1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_function2, "field 'mLlFunction2' and method 'onViewClicked'");
    target.mLlFunction2 = Utils.castView(view, R.id.ll_function2, "field 'mLlFunction2'", LinearLayout.class);
    viewLlFunction2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvFunctionIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_function_icon_2, "field 'mIvFunctionIcon2'", SimpleDraweeView.class);
    target.mTvFunctionName2 = Utils.findRequiredViewAsType(source, R.id.tv_function_name_2, "field 'mTvFunctionName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_function3, "field 'mLlFunction3' and method 'onViewClicked'");
    target.mLlFunction3 = Utils.castView(view, R.id.ll_function3, "field 'mLlFunction3'", LinearLayout.class);
    viewLlFunction3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvFunctionIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_function_icon_3, "field 'mIvFunctionIcon3'", SimpleDraweeView.class);
    target.mTvFunctionName3 = Utils.findRequiredViewAsType(source, R.id.tv_function_name_3, "field 'mTvFunctionName3'", TextView.class);
    target.mTabListView = Utils.findRequiredViewAsType(source, R.id.tab_list_view, "field 'mTabListView'", TabHorizontalScrollView1.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'customViewPager'", CustomViewPager.class);
    target.mHeadFunction = Utils.findRequiredViewAsType(source, R.id.head_function, "field 'mHeadFunction'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_vip_hint, "field 'mRlVipHint' and method 'onViewClicked'");
    target.mRlVipHint = Utils.castView(view, R.id.rl_vip_hint, "field 'mRlVipHint'", RelativeLayout.class);
    viewRlVipHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'mTvVipTitle'", TextView.class);
    target.mTvVipSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_sub_title, "field 'mTvVipSubTitle'", TextView.class);
    // Only a click handler is bound here. The description names just the method because the
    // fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    viewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClickableHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Calling unbind a second time throws instead of doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because the field is cleared on the next lines, yet the fragment's
    // fields still have to be reset.
    WallpaperRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the rest means a second call fails at the null check above.
    this.target = null;

    // Nulling these fields stops the fragment from holding views after its layout is discarded.
    target.mLayoutAppBar = null;
    target.mLlFunction = null;
    target.mIvFunctionIcon = null;
    target.mTvFunctionName = null;
    target.mLlFunction1 = null;
    target.mIvFunctionIcon1 = null;
    target.mTvFunctionName1 = null;
    target.mLlFunction2 = null;
    target.mIvFunctionIcon2 = null;
    target.mTvFunctionName2 = null;
    target.mLlFunction3 = null;
    target.mIvFunctionIcon3 = null;
    target.mTvFunctionName3 = null;
    target.mTabListView = null;
    target.mLayoutDefault = null;
    target.customViewPager = null;
    target.mHeadFunction = null;
    target.mRlVipHint = null;
    target.mTvVipTitle = null;
    target.mTvVipSubTitle = null;

    // Removing each listener breaks the path from the view to the anonymous listener, which holds
    // the fragment as its captured target. Nulling the field afterwards lets the view itself be
    // released.
    viewLlFunction.setOnClickListener(null);
    viewLlFunction = null;
    viewLlFunction1.setOnClickListener(null);
    viewLlFunction1 = null;
    viewLlFunction2.setOnClickListener(null);
    viewLlFunction2 = null;
    viewLlFunction3.setOnClickListener(null);
    viewLlFunction3 = null;
    viewRlVipHint.setOnClickListener(null);
    viewRlVipHint = null;
    viewClickable.setOnClickListener(null);
    viewClickable = null;
    viewClickableHint.setOnClickListener(null);
    viewClickableHint = null;
  }
}
