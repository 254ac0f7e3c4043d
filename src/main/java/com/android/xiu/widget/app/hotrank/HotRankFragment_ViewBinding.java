/*
 * Binds HotRankFragment's view fields and its refresh click to the inflated layout, and clears
 * them again. The constructor looks up each required view by id, which fails if the layout lacks
 * that id. Clicks on tv_refresh go through a DebouncingOnClickListener to onViewClicked. The
 * refresh view is kept so that unbind can remove its listener.
 */
package com.android.xiu.widget.app.hotrank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.widget.TabHorizontalScrollView1;

public class HotRankFragment_ViewBinding implements Unbinder {
    private HotRankFragment target;

    private View view2131230984;

    @UiThread
    public HotRankFragment_ViewBinding(final HotRankFragment target, View source) {
        this.target = target;

        View view;
        target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.lottie_loading, "field 'mLoadingLottie'", LottieAnimationView.class);
        target.mTabListView = Utils.findRequiredViewAsType(source, R.id.tab_list_view, "field 'mTabListView'", TabHorizontalScrollView1.class);
        target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
        view2131230984 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HotRankFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the fragment's null checks on mTabListView and mLoadingLottie
        // skip work after unbinding.
        target.mLoadingLottie = null;
        target.mTabListView = null;
        target.mLayoutDefault = null;
        target.mViewPager = null;

        view2131230984.setOnClickListener(null);
        view2131230984 = null;

    }
}
