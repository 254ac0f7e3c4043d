/*
 * Binds the wallpaper helper dialog. tv_desc is stored in mTvDesc, and iv_close and tv_confirm get
 * debounced listeners that pass the tapped view to onClick. All three ids must exist in source or
 * the lookups fail. unbind undoes this once; a second call throws.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class WallpaperHelperDialog_ViewBinding implements Unbinder {
    private WallpaperHelperDialog target;

    /**
     * Kept so unbind can detach the listeners it set.
     */
    private View viewClose;
    private View viewConfirm;

    @UiThread
    public WallpaperHelperDialog_ViewBinding(final WallpaperHelperDialog target, View source) {
        this.target = target;

        View view;
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WallpaperHelperDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field and listener cleanup, so a repeat call stops at the check
        // above.
        this.target = null;

        // After this, the dialog's initData guard on mTvDesc skips setting the text.
        target.mTvDesc = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
