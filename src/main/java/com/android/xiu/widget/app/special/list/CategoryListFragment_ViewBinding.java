/*
 * Connects CategoryListFragment's annotated fields and its click handler to an inflated layout.
 * The constructor looks up each view by id in source, checks its type and writes it into the
 * fragment, and keeps llDefault and retry so that unbind can clear their listeners. Both clicks go
 * through debouncing listeners to the same onViewClicked, which tells them apart by view id.
 * unbind nulls every field and may run only once.
 */
package com.android.xiu.widget.app.special.list;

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

public class CategoryListFragment_ViewBinding implements Unbinder {
    private CategoryListFragment target;

    private View retryView;
    private View defaultView;

    @UiThread
    public CategoryListFragment_ViewBinding(final CategoryListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description if the id is missing or the
        // view has a different type, so the layout must contain every bound id.
        target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.mLoadingLottie, "field 'mLoadingLottie'", LottieAnimationView.class);
        target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rvVideos, "field 'rvVideos'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        // llDefault is first fetched untyped so the same view can be cast into the field and also
        // given a click listener.
        view = Utils.findRequiredView(source, R.id.llDefault, "field 'llDefault' and method 'onViewClicked'");
        target.llDefault = Utils.castView(view, R.id.llDefault, "field 'llDefault'", LinearLayout.class);
        defaultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.retry, "method 'onViewClicked'");
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryListFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mLoadingLottie = null;
            target.rvVideos = null;
            target.refreshLayout = null;
            target.llDefault = null;
            target.llEmpty = null;
            target.tvEmpty = null;

            defaultView.setOnClickListener(null);
            defaultView = null;
            retryView.setOnClickListener(null);
            retryView = null;
        }
    }
}
