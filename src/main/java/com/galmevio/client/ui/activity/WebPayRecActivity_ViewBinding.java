/*
 * Binds WebPayRecActivity to its layout. The constructor finds each required view, casts it into
 * the activity's field, and attaches debouncing click listeners to the open button, the agreement
 * text and the back icon, all forwarding to onViewClicked. The three clickable views are kept so
 * unbind can detach their listeners. unbind also nulls the target and every bound field, and a
 * second call throws.
 */
package com.galmevio.client.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class WebPayRecActivity_ViewBinding implements Unbinder {
    private WebPayRecActivity target;
    /**
     * These hold the clickable views only so that unbind can clear their listeners.
     */
    private View view2131230998;
    private View view2131231365;
    private View view2131233352;

    @UiThread
    public WebPayRecActivity_ViewBinding(final WebPayRecActivity target, View source) {
        this.target = target;
        // findRequiredView fails with the quoted description when the layout lacks the id, and
        // castView checks the view type the same way.
        View view = Utils.findRequiredView(source, R.id.btn_open, "field 'mBtnOpen' and method 'onViewClicked'");
        target.mBtnOpen = Utils.castView(view, R.id.btn_open, "field 'mBtnOpen'", Button.class);
        this.view2131230998 = view;
        // DebouncingOnClickListener ignores further clicks until the main loop re-enables it,
        // which collapses rapid double taps into one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_webpay_rec_price, "field 'mTvPrice'", TextView.class);
        target.mTvOrigPrice = Utils.findRequiredViewAsType(source, R.id.tv_webpay_rec_oprice, "field 'mTvOrigPrice'", TextView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_webpay_rec_tip, "field 'mTvTip'", TextView.class);
        target.mLayoutPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.layout_privacy_policy, "field 'mLayoutPrivacyPolicy'", LinearLayout.class);
        target.mCheckPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.check_privacy_policy, "field 'mCheckPrivacyPolicy'", CheckBox.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy' and method 'onViewClicked'");
        target.mTvPrivacyPolicy = Utils.castView(view2, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy'", TextView.class);
        this.view2131233352 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back icon gets only a listener and no field.
        View view3 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.view2131231365 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WebPayRecActivity target = this.target;
        // target doubles as the bound marker: null means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mBtnOpen = null;
        target.mTvPrice = null;
        target.mTvOrigPrice = null;
        target.mTvTip = null;
        target.mLayoutPrivacyPolicy = null;
        target.mCheckPrivacyPolicy = null;
        target.mTvPrivacyPolicy = null;
        // The listeners are removed so the views no longer reference the activity.
        this.view2131230998.setOnClickListener(null);
        this.view2131230998 = null;
        this.view2131233352.setOnClickListener(null);
        this.view2131233352 = null;
        this.view2131231365.setOnClickListener(null);
        this.view2131231365 = null;
    }
}
