/*
 * Connects the activity's fields and click handling to the inflated layout by view id, and undoes
 * it on unbind. The constructor finds each required view, casts it to the field's type and stores
 * it. It wires the title, back, complete and camera-container views to onViewClick. unbind nulls
 * the fields and removes the listeners, and it can run only once.
 */
package com.android.xiu.widget.app.localfile;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.beizi.ad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LocalPhotoSelectActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a second unbind call throws.
     */
    private LocalPhotoSelectActivity target;

    /**
     * These views are kept only so that unbind can remove their click listeners.
     */
    private View titleView;
    private View backView;
    private View completeView;
    private View cameraView;

    @UiThread
    public LocalPhotoSelectActivity_ViewBinding(LocalPhotoSelectActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error ButterKnife raises when the id is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClick'");
        target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        titleView = view;
        // DebouncingOnClickListener collapses rapid repeated clicks before onViewClick sees them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mTvSelectImageTip = Utils.findRequiredViewAsType(source, R.id.tv_select_image_tip, "field 'mTvSelectImageTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onViewClick'");
        target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mGridPhoto = Utils.findRequiredViewAsType(source, R.id.grid_photo, "field 'mGridPhoto'", GridView.class);
        target.mLvAlbum = Utils.findRequiredViewAsType(source, R.id.lv_album, "field 'mLvAlbum'", ListView.class);
        target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLottie'", LottieAnimationView.class);
        target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
        // The camera container has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.camera_container, "method 'onViewClick'");
        cameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LocalPhotoSelectActivity target = this.target;
        // Guards against a second unbind call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvSelectImageTip = null;
        target.mIvBack = null;
        target.mTvComplete = null;
        target.refreshLayout = null;
        target.mGridPhoto = null;
        target.mLvAlbum = null;
        target.mLoadingLottie = null;
        target.llDefault = null;

        // Removing the listeners drops the views' references to the activity through the click
        // callbacks.
        titleView.setOnClickListener(null);
        titleView = null;
        backView.setOnClickListener(null);
        backView = null;
        completeView.setOnClickListener(null);
        completeView = null;
        cameraView.setOnClickListener(null);
        cameraView = null;
    }
}
