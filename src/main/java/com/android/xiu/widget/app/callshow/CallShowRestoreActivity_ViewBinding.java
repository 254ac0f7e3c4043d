/*
 * Connects CallShowRestoreActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields and routes clicks on ll_btn and img_close to
 * onViewClicked through debounced listeners. unbind reverses this and can run only once.
 */
package com.android.xiu.widget.app.callshow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class CallShowRestoreActivity_ViewBinding implements Unbinder {
    private CallShowRestoreActivity target;

    /**
     * Kept so that unbind can remove the click listeners after the activity's fields are cleared.
     */
    private View llBtnView;
    private View closeView;

    @UiThread
    public CallShowRestoreActivity_ViewBinding(CallShowRestoreActivity target, View source) {
        this.target = target;

        target.imgCheckProgress = Utils.findRequiredViewAsType(source, R.id.img_check_progress, "field 'imgCheckProgress'", ImageView.class);
        target.tvCheckTitle = Utils.findRequiredViewAsType(source, R.id.tv_check_title, "field 'tvCheckTitle'", TextView.class);
        target.tvCheckDesc = Utils.findRequiredViewAsType(source, R.id.tv_check_desc, "field 'tvCheckDesc'", TextView.class);
        View view;
        // ll_btn is both a bound field and a click source, so it is found once and then cast; the
        // description names both uses for the error raised if the view is absent.
        view = Utils.findRequiredView(source, R.id.ll_btn, "field 'llBtn' and method 'onViewClicked'");
        target.llBtn = Utils.castView(view, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
        llBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBtnTxt = Utils.findRequiredViewAsType(source, R.id.tv_btn_txt, "field 'tvBtnTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        closeView = view;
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
        CallShowRestoreActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCheckProgress = null;
        target.tvCheckTitle = null;
        target.tvCheckDesc = null;
        target.llBtn = null;
        target.tvBtnTxt = null;

        llBtnView.setOnClickListener(null);
        llBtnView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
