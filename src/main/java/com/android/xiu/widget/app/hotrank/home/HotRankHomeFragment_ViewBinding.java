/*
 * Fills the fragment's bound view fields from its inflated root and routes clicks on the
 * network-default view to onViewClicked. unbind reverses both, nulling the fields and removing the
 * listener; target doubles as the marker that bindings are live, so a second unbind throws.
 */
package com.android.xiu.widget.app.hotrank.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotRankHomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which clears it first.
     */
    private HotRankHomeFragment target;

    private View viewNetworkDefault;

    @UiThread
    public HotRankHomeFragment_ViewBinding(HotRankHomeFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.lottie_animation_view, "field 'mLoadingLottie'", LottieAnimationView.class);
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
        target.mRvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'mRvVideos'", RecyclerView.class);
        target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutDefault'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_network_default, "method 'onViewClicked'");
        viewNetworkDefault = view;
        // The debouncing listener filters out rapid repeated taps before calling onViewClicked.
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
        HotRankHomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLoadingLottie = null;
        target.mLayoutRefresh = null;
        target.mRvVideos = null;
        target.mLayoutDefault = null;

        // Removing the listener stops the retained view from calling back into a fragment whose
        // fields are already cleared.
        viewNetworkDefault.setOnClickListener(null);
        viewNetworkDefault = null;
    }
}
