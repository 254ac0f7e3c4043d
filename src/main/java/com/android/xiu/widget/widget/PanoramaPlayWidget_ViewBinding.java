/*
 * Connects the views of a PanoramaPlayWidget to its fields, and lets them be released again. The
 * constructor looks up eleven views under the source view by resource id and stores each one, cast
 * to its expected class, in a widget field. unbind releases those references. The constructor must
 * run on the UI thread before the widget reads any of these fields, and unbind succeeds only once
 * per instance.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.de.bzwidget.wallpager.parallax.SetWallpaperSurfaceView;
import com.facebook.drawee.view.SimpleDraweeView;

public class PanoramaPlayWidget_ViewBinding implements Unbinder {
    /**
     * The widget being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private PanoramaPlayWidget target;

    @UiThread
    public PanoramaPlayWidget_ViewBinding(PanoramaPlayWidget target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the named
        // class; the quoted text only labels the field in that error.
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", SimpleDraweeView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mBtnSetSWallpaper = Utils.findRequiredViewAsType(source, R.id.btn_set_wallpaper, "field 'mBtnSetSWallpaper'", TextView.class);
        target.mTvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'mTvCollection'", TextView.class);
        target.mIvCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageButton.class);
        target.mTvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mTvClose'", TextView.class);
        target.mLayoutOperation = Utils.findRequiredViewAsType(source, R.id.rl_operation, "field 'mLayoutOperation'", RelativeLayout.class);
        target.mLayoutBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_bottom_menu, "field 'mLayoutBottomMenu'", ConstraintLayout.class);
        target.mLLOperation = Utils.findRequiredViewAsType(source, R.id.layout_operate, "field 'mLLOperation'", LinearLayout.class);
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.wallpaper_surface_view, "field 'mSurfaceView'", SetWallpaperSurfaceView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field cleared before the widget's fields are
        // nulled, so a repeated call fails the null check and throws instead of clearing twice.
        PanoramaPlayWidget target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field keeps the widget from holding the old view hierarchy after
        // unbinding.
        target.mIvCover = null;
        target.mTvTitle = null;
        target.mBtnSetSWallpaper = null;
        target.mTvCollection = null;
        target.mIvCollection = null;
        target.mIvBack = null;
        target.mTvClose = null;
        target.mLayoutOperation = null;
        target.mLayoutBottomMenu = null;
        target.mLLOperation = null;
        target.mSurfaceView = null;
    }
}
