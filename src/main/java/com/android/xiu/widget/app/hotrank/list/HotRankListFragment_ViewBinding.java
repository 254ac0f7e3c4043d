/*
 * Looks up HotRankListFragment's loading animation, video grid, similar-theme title and list, and
 * offline layout under the given root, and stores them in its fields. Each lookup fails if its
 * view is missing from the layout. layout_default and guide_refresh both get debouncing click
 * listeners that call onViewClicked. unbind clears the fields and both listeners, and a second
 * call throws.
 */
package com.android.xiu.widget.app.hotrank.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;

public class HotRankListFragment_ViewBinding implements Unbinder {
  private HotRankListFragment target;

  private View layoutDefaultView;

  private View guideRefreshView;

  @UiThread
  public HotRankListFragment_ViewBinding(final HotRankListFragment target, View source) {
    this.target = target;

    View view;
    target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoadingLottie'", LottieAnimationView.class);
    target.mRvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'mRvVideos'", RecyclerView.class);
    target.mTvRelativeTopic = Utils.findRequiredViewAsType(source, R.id.tv_relative_topic, "field 'mTvRelativeTopic'", TextView.class);
    target.mRvRelativeList = Utils.findRequiredViewAsType(source, R.id.rv_relative_list, "field 'mRvRelativeList'", RecyclerView.class);
    // layout_default is both a field and a click target, so it is fetched once as a plain View and
    // then cast to LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.layout_default, "field 'mLayoutDefault' and method 'onViewClicked'");
    target.mLayoutDefault = Utils.castView(view, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
    layoutDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // guide_refresh has no field in the fragment; the view is kept here only so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.guide_refresh, "method 'onViewClicked'");
    guideRefreshView = view;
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
    HotRankListFragment target = this.target;
    // A repeated unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLottie = null;
    target.mRvVideos = null;
    target.mTvRelativeTopic = null;
    target.mRvRelativeList = null;
    target.mLayoutDefault = null;

    // Removing the listeners drops the anonymous classes' hold on target, which would otherwise
    // keep the fragment reachable after its fields are nulled.
    layoutDefaultView.setOnClickListener(null);
    layoutDefaultView = null;
    guideRefreshView.setOnClickListener(null);
    guideRefreshView = null;
  }
}
