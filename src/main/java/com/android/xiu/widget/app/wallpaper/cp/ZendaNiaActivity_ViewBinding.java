/*
 * Binds ZendaNiaActivity's views and click handling: the constructor assigns six view fields and
 * gives five views debounced listeners that all forward to onViewClicked. unbind must be called
 * exactly once; it clears the fields and listeners, and a second call throws.
 */
package com.android.xiu.widget.app.wallpaper.cp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class ZendaNiaActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ZendaNiaActivity mTarget;

    /**
     * Kept, like the four click views declared at the end, so that unbind can remove their
     * listeners.
     */
    private View mSelectImageView;
    @UiThread
    public ZendaNiaActivity_ViewBinding(ZendaNiaActivity target, View source) {
        mTarget = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRlPreviewLayout = Utils.findRequiredViewAsType(source, R.id.layout_preview, "field 'mRlPreviewLayout'", RelativeLayout.class);
        target.mLlSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'mLlSet'", LinearLayout.class);
        View view;
        // The select-image view is both a bound field and a click source, so it is looked up once
        // and then cast to TextView.
        view = Utils.findRequiredView(source, R.id.tv_select_image, "field 'mTvSelectImage' and method 'onViewClicked'");
        target.mTvSelectImage = Utils.castView(view, R.id.tv_select_image, "field 'mTvSelectImage'", TextView.class);
        mSelectImageView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked,
        // which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'mLlGroup'", LinearLayout.class);
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);

        // The back, set-wallpaper, save and lock-screen views are only click sources; they are not
        // stored in activity fields.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        mBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_set_wallpaper, "method 'onViewClicked'");
        mSetWallpaperView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_save_phone, "method 'onViewClicked'");
        mSaveAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_lockScreen, "method 'onViewClicked'");
        mSetLockScreenView = view;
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
        ZendaNiaActivity target = mTarget;
        // Clearing mTarget first makes any later call fail here, before the fields are touched
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        mTarget = null;

        target.mTvTitle = null;
        target.mRlPreviewLayout = null;
        target.mLlSet = null;
        target.mTvSelectImage = null;
        target.mLlGroup = null;
        target.mIvBg = null;

        // Removing the listeners drops their references to the activity held through target.
        mSelectImageView.setOnClickListener(null);
        mSelectImageView = null;
        mBackView.setOnClickListener(null);
        mBackView = null;
        mSetWallpaperView.setOnClickListener(null);
        mSetWallpaperView = null;
        mSaveAlbumView.setOnClickListener(null);
        mSaveAlbumView = null;
        mSetLockScreenView.setOnClickListener(null);
        mSetLockScreenView = null;
    }

    private View mBackView;
    private View mSetWallpaperView;
    private View mSaveAlbumView;
    private View mSetLockScreenView;
}
