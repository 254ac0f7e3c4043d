/*
 * Binds the wallpaper-set confirmation dialog to its layout. The subtitle text view goes into
 * mTvSubTitle, and tv_text_confirm and iv_close each get a debounced listener that calls onClick
 * with the tapped view. unbind clears the subtitle field and both listeners, and may run only once
 * per binding.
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

public class WallPaperSetSuccessDialog_ViewBinding implements Unbinder {
    private WallPaperSetSuccessDialog target;

    /**
     * The two clickable views are held only so unbind can detach their listeners.
     */
    private View viewConfirm;
    private View viewClose;

    @UiThread
    public WallPaperSetSuccessDialog_ViewBinding(final WallPaperSetSuccessDialog target, View source) {
        this.target = target;

        View view;
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_text_confirm, "method 'onClick'");
        viewConfirm = view;
        // The listener passes the tapped view through, so onClick picks its branch by the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewClose = view;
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
        WallPaperSetSuccessDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target before the cleanup means a second unbind throws at the check above.
        this.target = null;

        target.mTvSubTitle = null;

        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
