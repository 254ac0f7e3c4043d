/*
 * Binds LocalPhotoFragment's views from the source view: the refresh layout, photo grid, album
 * list, bottom background, select tip, loading animation and four buttons. Only the four buttons
 * (album list, sure, sure static and sure dynamic) get debouncing click listeners that forward to
 * onViewClick. Those four views are also held here so unbind can detach them. unbind sets all ten
 * fragment fields to null and removes the listeners. Calling it again throws, because target is
 * already null.
 */
package com.android.xiu.widget.app.localfile.photo;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LocalPhotoFragment_ViewBinding implements Unbinder {
    private LocalPhotoFragment target;

    /**
     * These four fields hold the clickable buttons only so unbind can later remove their
     * listeners; views without listeners are not kept here.
     */
    private View viewAlbum;

    private View viewSureDynamic;

    private View viewSure;

    private View viewSureStatic;

    /**
     * Must run on the UI thread; every lookup searches inside source, and a missing id throws with
     * the field named in the message.
     */
    @UiThread
    public LocalPhotoFragment_ViewBinding(final LocalPhotoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up and casts in one step, throwing if the view is absent or
        // of another type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mGridPhoto = Utils.findRequiredViewAsType(source, R.id.grid_photo, "field 'mGridPhoto'", GridView.class);
        target.mLvAlbum = Utils.findRequiredViewAsType(source, R.id.lv_album, "field 'mLvAlbum'", ListView.class);
        // mViewBottom is a plain View field, so it is assigned without any cast.
        target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom_bg, "field 'mViewBottom'");
        // The album button needs both a field and a listener, so the view is found once, cast for
        // the field, and then reused for the listener.
        view = Utils.findRequiredView(source, R.id.btn_album_list, "field 'mBtnAlbum' and method 'onViewClick'");
        target.mBtnAlbum = Utils.castView(view, R.id.btn_album_list, "field 'mBtnAlbum'", TextView.class);
        viewAlbum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mTextSelectTip = Utils.findRequiredViewAsType(source, R.id.tv_photos_select_desc, "field 'mTextSelectTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClick'");
        target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Like the other sure buttons, clicks here go to the same onViewClick, which has to tell
        // them apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_sure_static, "field 'mBtnSureStatic' and method 'onViewClick'");
        target.mBtnSureStatic = Utils.castView(view, R.id.btn_sure_static, "field 'mBtnSureStatic'", TextView.class);
        viewSureStatic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure_dynamic, "field 'mBtnSureDynamic' and method 'onViewClick'");
        target.mBtnSureDynamic = Utils.castView(view, R.id.btn_sure_dynamic, "field 'mBtnSureDynamic'", TextView.class);
        viewSureDynamic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The loading animation is bound last and gets no listener, so unbind only clears its
        // field.
        target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.lottie_loading, "field 'mLoadingLottie'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the fields below be cleared after this.target is nulled,
        // which is what makes a second unbind throw.
        LocalPhotoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.mGridPhoto = null;
        target.mLvAlbum = null;
        target.mViewBottom = null;
        target.mBtnAlbum = null;
        target.mTextSelectTip = null;
        target.mBtnSure = null;
        target.mBtnSureStatic = null;
        target.mBtnSureDynamic = null;
        target.mLoadingLottie = null;

        // Removing each listener drops the anonymous classes' reference to the fragment, so these
        // buttons no longer keep it alive.
        viewAlbum.setOnClickListener(null);
        viewAlbum = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
        viewSureStatic.setOnClickListener(null);
        viewSureStatic = null;
        viewSureDynamic.setOnClickListener(null);
        viewSureDynamic = null;
    }
}
