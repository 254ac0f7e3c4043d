/*
 * Binds JalnoNorActivity's view fields and click handlers to a layout root and undoes the binding
 * later. The constructor finds each view by id in source and assigns the activity's fields. It
 * also attaches a debouncing listener to five views, which forwards every click to onViewClicked.
 * unbind clears the fields and detaches those listeners, and calling it twice throws.
 */
package com.android.xiu.widget.app.wallpaper.qr;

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

public class JalnoNorActivity_ViewBinding implements Unbinder {
    private JalnoNorActivity target;

    /**
     * Clickable views are kept here so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    private View viewClose;

    private View viewSetLockScreen;

    private View viewSaveAlbum;

    private View viewSetWallpaper;

    private View viewSelectImage;

    @UiThread
    public JalnoNorActivity_ViewBinding(final JalnoNorActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRlPreviewLayout = Utils.findRequiredViewAsType(source, R.id.rl_preview_layout, "field 'mRlPreviewLayout'", RelativeLayout.class);
        target.mLlSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'mLlSet'", LinearLayout.class);
        // tv_select_image is both a field and a click target, so it is looked up once, cast for
        // the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_select_image, "field 'mTvSelectImage' and method 'onViewClicked'");
        target.mTvSelectImage = Utils.castView(view, R.id.tv_select_image, "field 'mTvSelectImage'", TextView.class);
        viewSelectImage = view;
        // ButterKnife's debouncing listener ignores further clicks that arrive before its reset
        // runs on the main thread, which stops double taps from starting two captures.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'mLlGroup'", LinearLayout.class);
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_wallpaper, "method 'onViewClicked'");
        viewSetWallpaper = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_album, "method 'onViewClicked'");
        viewSaveAlbum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_lock_screen, "method 'onViewClicked'");
        viewSetLockScreen = view;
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
        JalnoNorActivity target = this.target;
        // A cleared target marks the binding as already released, so a second unbind fails fast
        // instead of touching null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRlPreviewLayout = null;
        target.mLlSet = null;
        target.mTvSelectImage = null;
        target.mLlGroup = null;
        target.mIvBg = null;

        // Detaching each listener drops the anonymous classes' references to the activity.
        viewSelectImage.setOnClickListener(null);
        viewSelectImage = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewSetWallpaper.setOnClickListener(null);
        viewSetWallpaper = null;
        viewSaveAlbum.setOnClickListener(null);
        viewSaveAlbum = null;
        viewSetLockScreen.setOnClickListener(null);
        viewSetLockScreen = null;
    }
}
