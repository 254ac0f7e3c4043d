/*
 * Connects WallpaperSearchResultFragment to its inflated layout: each view it needs is looked up
 * by id and stored in the matching fragment field. The constructor binds the fields and sets click
 * listeners on five views, each of which calls onViewClicked. unbind runs once to null those
 * fields and remove the listeners.
 */
package com.android.xiu.widget.app.search.result;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WallpaperSearchResultFragment_ViewBinding implements Unbinder {
    private WallpaperSearchResultFragment target;

    /**
     * References kept only so unbind can remove the click listeners from these views.
     */
    private View viewDefault;
    private View viewCategory;
    private View viewRetry;
    private View viewDiyWallpaper;
    private View viewImportVideo;

    @UiThread
    public WallpaperSearchResultFragment_ViewBinding(final WallpaperSearchResultFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recommendRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recommend_refresh_layout, "field 'recommendRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
        target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
        viewDefault = view;
        // A DebouncingOnClickListener drops taps that come too fast after one another, so a double
        // tap starts a screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onViewClicked'");
        target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
        viewCategory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvRecommendVideos = Utils.findRequiredViewAsType(source, R.id.rv_recommend_videos, "field 'rvRecommendVideos'", RecyclerView.class);
        // The retry, DIY and import views have only a click handler and no field, so only the
        // local references here keep them.
        view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
        viewRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_diy_wallpaper, "method 'onViewClicked'");
        viewDiyWallpaper = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_import_video, "method 'onViewClicked'");
        viewImportVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the bindings when the fragment's view goes away. It may run only once: a second call
     * throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        WallpaperSearchResultFragment target = this.target;
        // target is nulled first, so any later call takes this branch.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvVideos = null;
        target.refreshLayout = null;
        target.recommendRefreshLayout = null;
        target.llDefault = null;
        target.llEmpty = null;
        target.tvCategory = null;
        target.rvRecommendVideos = null;

        // Removing each listener drops the anonymous class's hold on the fragment before the
        // stored view references are cleared.
        viewDefault.setOnClickListener(null);
        viewDefault = null;
        viewCategory.setOnClickListener(null);
        viewCategory = null;
        viewRetry.setOnClickListener(null);
        viewRetry = null;
        viewDiyWallpaper.setOnClickListener(null);
        viewDiyWallpaper = null;
        viewImportVideo.setOnClickListener(null);
        viewImportVideo = null;
    }
}
