/*
 * Connects WallpaperGravityFragment's fields and click handler to views in the inflated layout,
 * and undoes that in unbind. The constructor looks up each view by id, assigns it to the
 * fragment's field, and sends clicks on llDefault and iv_refresh_button to onViewClicked. The two
 * clickable views are also kept here so that unbind can detach their listeners. unbind may run
 * once: it nulls the target, its view fields and the stored views.
 */
package com.android.xiu.widget.app.wallpaper.gravity;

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
import com.beizi.ad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WallpaperGravityFragment_ViewBinding implements Unbinder {
    private WallpaperGravityFragment target;

    private View view2131230984;
    private View view2131232288;

    @UiThread
    public WallpaperGravityFragment_ViewBinding(final WallpaperGravityFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view has another type.
        target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.llAnimation, "field 'mLoadingLottie'", LottieAnimationView.class);
        target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.llDefault, "field 'llDefault' and method 'onViewClicked'");
        target.llDefault = Utils.castView(view, R.id.llDefault, "field 'llDefault'", LinearLayout.class);
        view2131232288 = view;
        // DebouncingOnClickListener drops clicks that come right after one it has just handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_refresh_button, "method 'onViewClicked'");
        view2131230984 = view;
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
        WallpaperGravityFragment target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadingLottie = null;
        target.rvVideos = null;
        target.refreshLayout = null;
        target.llDefault = null;
        target.llEmpty = null;
        target.tvEmpty = null;

        view2131232288.setOnClickListener(null);
        view2131232288 = null;
        view2131230984.setOnClickListener(null);
        view2131230984 = null;
    }
}
