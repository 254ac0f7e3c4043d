/*
 * Binds the immersion play layout's views to the fragment's fields and sends guide-overlay clicks
 * to the fragment; unbind undoes this. The constructor finds each required view by id in source
 * and casts it to the field's type, and ButterKnife throws if a view is missing. The guide view is
 * also kept in its own field so unbind can detach its listener. Call unbind once after
 * construction: it clears target first, so a second call throws.
 */
package com.android.xiu.widget.app.play;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;

public class ImmersionPlayFragment_ViewBinding implements Unbinder {
    private ImmersionPlayFragment target;

    /**
     * Kept apart from target.mLayoutGuide because unbind nulls the fragment's fields before it
     * detaches the listener.
     */
    private View layoutGuideView;

    @UiThread
    public ImmersionPlayFragment_ViewBinding(final ImmersionPlayFragment target, View source) {
        this.target = target;

        View view;
        target.mViewPagerPlayers = Utils.findRequiredViewAsType(source, R.id.view_pager_players, "field 'mViewPagerPlayers'", ViewPager2.class);
        target.mIvScrollGuide = Utils.findRequiredViewAsType(source, R.id.iv_scroll_guide, "field 'mIvScrollGuide'", LottieAnimationView.class);
        view = Utils.findRequiredView(source, R.id.layout_guide, "field 'mLayoutGuide' and method 'onViewClicked'");
        target.mLayoutGuide = Utils.castView(view, R.id.layout_guide, "field 'mLayoutGuide'", FrameLayout.class);
        layoutGuideView = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // has been dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", FrameLayout.class);
        target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
        target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLayoutLoading'", FrameLayout.class);
        // mCover is bound as a plain View with no cast, so any view type with this id is accepted.
        target.mCover = Utils.findRequiredView(source, R.id.cover, "field 'mCover'");
        target.mTvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_error_hint, "field 'mTvErrorHint'", TextView.class);
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImmersionPlayFragment target = this.target;
        // A null target means unbind has already run for this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind reaches the check above and throws
        // instead of running twice.
        this.target = null;

        target.mViewPagerPlayers = null;
        target.mIvScrollGuide = null;
        target.mLayoutGuide = null;
        target.mLayoutDefault = null;
        target.mIvLoading = null;
        target.mLayoutLoading = null;
        target.mCover = null;
        target.mTvErrorHint = null;
        target.mCoordinatorLayout = null;

        // The anonymous listener captures target, so leaving it set would keep the fragment
        // reachable from the view after unbind.
        layoutGuideView.setOnClickListener(null);
        layoutGuideView = null;
    }
}
