/*
 * Connects a MineFragment to the views of its inflated layout and routes their clicks back to it,
 * following the ButterKnife binding pattern. The constructor looks up each id under the given
 * root, casts the view to the field's type and stores it on the fragment. For clickable views it
 * also attaches a debouncing listener that calls the fragment's onViewClicked with the clicked
 * view. Each clickable view is also kept in a field of this class so unbind can detach its
 * listener later. The binding is single-use: unbind clears everything once and throws if called
 * again.
 */
package com.android.xiu.widget.app.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.widget.image.CircleImageView;
import com.dranolin.widget.R;

/**
 * Implements Unbinder so the owner can hold this object as that interface and release every
 * binding through one unbind call.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, and that is how a second unbind is detected.
     */
    private MineFragment target;

    /**
     * Same View object as target.mIvAvatar, kept here rather than read back from the fragment
     * because unbind nulls the fragment's fields before it removes the listeners.
     */
    private View avatarView;

    private View editUserInfoView;

    private View layoutLoginedView;

    private View openVipView;

    // Views bound only for click handling, named after their resource ids
    private View clickView2131233574;

    private View clickView2131232460;

    private View clickView2131232461;

    private View clickView2131232459;

    private View clickView2131231306;

    private View clickView2131231307;

    private View clickView2131231305;

    private View clickView2131233004;

    private View clickView2131233002;

    private View clickView2131233006;

    private View clickView2131233005;

    private View clickView2131233003;

    private View clickView2131233000;

    private View clickView2131233001;

    private View clickView2131233104;

    private View clickView2131231540;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // mRlUnlogin is bound first and gets no listener; findRequiredViewAsType does the lookup
        // and the class check in one step.
        target.mRlUnlogin = Utils.findRequiredViewAsType(source, R.id.rl_unlogin, "field 'mRlUnlogin'", RelativeLayout.class);
        // Reused for each clickable view so the same object can be cast into a fragment field and
        // also saved here for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
        // castView checks the view against CircleImageView, so changing the layout's avatar widget
        // to another type fails here at bind time rather than at first use.
        target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        avatarView = view;
        // DebouncingOnClickListener ignores clicks until a re-enable task it posts to the main
        // thread has run. That flag is static across all instances, so two taps on different items
        // within that window deliver only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view funnels into this one method, so the fragment has only v to
                // tell them apart.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_user_info, "field 'mTvEditUserInfo' and method 'onViewClicked'");
        target.mTvEditUserInfo = Utils.castView(view, R.id.tv_edit_user_info, "field 'mTvEditUserInfo'", TextView.class);
        editUserInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_logined, "field 'mLayoutLogined' and method 'onViewClicked'");
        target.mLayoutLogined = Utils.castView(view, R.id.layout_logined, "field 'mLayoutLogined'", RelativeLayout.class);
        layoutLoginedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views: each is found and cast in one call, with no listener and no extra
        // reference kept.
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mIvUserStatus = Utils.findRequiredViewAsType(source, R.id.iv_user_status, "field 'mIvUserStatus'", ImageView.class);
        // The open-vip image is both a fragment field and clickable, like the three views above;
        // any view in both roles also needs a field in this class so its listener can be cleared.
        view = Utils.findRequiredView(source, R.id.iv_open_vip, "field 'mIvOpenVip' and method 'onViewClicked'");
        target.mIvOpenVip = Utils.castView(view, R.id.iv_open_vip, "field 'mIvOpenVip'", ImageView.class);
        openVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These four containers are bound as fields but receive no click listener here.
        target.mLayoutCommonFunc = Utils.findRequiredViewAsType(source, R.id.layout_common_func, "field 'mLayoutCommonFunc'", ConstraintLayout.class);
        target.mLayoutMySettings = Utils.findRequiredViewAsType(source, R.id.layout_my_settings, "field 'mLayoutMySettings'", ConstraintLayout.class);
        target.mLayoutMyService = Utils.findRequiredViewAsType(source, R.id.layout_my_service, "field 'mLayoutMyService'", ConstraintLayout.class);
        target.mLayoutContact = Utils.findRequiredViewAsType(source, R.id.layout_contact, "field 'mLayoutContact'", LinearLayout.class);
        // From here on each view is click-only and gets no fragment field, so the only reference
        // to it is the clickView field needed to clear its listener in unbind.
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
        clickView2131233574 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_my_favority, "method 'onViewClicked'");
        clickView2131232460 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_my_download, "method 'onViewClicked'");
        clickView2131232461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_my_works, "method 'onViewClicked'");
        clickView2131232459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_my_favorite, "method 'onViewClicked'");
        clickView2131231306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_my_works, "method 'onViewClicked'");
        clickView2131231307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_my_download, "method 'onViewClicked'");
        clickView2131231305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_play, "method 'onViewClicked'");
        clickView2131233004 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_current_setting, "method 'onViewClicked'");
        clickView2131233002 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_history, "method 'onViewClicked'");
        clickView2131233006 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_feedback, "method 'onViewClicked'");
        clickView2131233005 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_faq, "method 'onViewClicked'");
        clickView2131233003 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_customer, "method 'onViewClicked'");
        clickView2131233000 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_customer_service, "method 'onViewClicked'");
        clickView2131233001 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_add_play_setting, "method 'onViewClicked'");
        clickView2131233104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_local, "method 'onViewClicked'");
        clickView2131231540 = view;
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
        MineFragment target = this.target;
        // A second call throws instead of returning silently, because the first call already
        // nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeat call fails at the check above even if a later
        // step throws.
        this.target = null;

        // Nulling the fragment's fields lets the old view tree be garbage collected while the
        // fragment object lives on; code that reads these fields after unbind gets null.
        target.mRlUnlogin = null;
        target.mIvAvatar = null;
        target.mTvEditUserInfo = null;
        target.mLayoutLogined = null;
        target.mTvPhone = null;
        target.mIvUserStatus = null;
        target.mIvOpenVip = null;
        target.mLayoutCommonFunc = null;
        target.mLayoutMySettings = null;
        target.mLayoutMyService = null;
        target.mLayoutContact = null;

        // Each listener is an anonymous class that captures the fragment, so removing it breaks
        // the view-to-fragment reference; the field is then nulled so this binding holds no views
        // either.
        avatarView.setOnClickListener(null);
        avatarView = null;
        editUserInfoView.setOnClickListener(null);
        editUserInfoView = null;
        layoutLoginedView.setOnClickListener(null);
        layoutLoginedView = null;
        openVipView.setOnClickListener(null);
        openVipView = null;
        clickView2131233574.setOnClickListener(null);
        clickView2131233574 = null;
        clickView2131232460.setOnClickListener(null);
        clickView2131232460 = null;
        clickView2131232461.setOnClickListener(null);
        clickView2131232461 = null;
        clickView2131232459.setOnClickListener(null);
        clickView2131232459 = null;
        clickView2131231306.setOnClickListener(null);
        clickView2131231306 = null;
        clickView2131231307.setOnClickListener(null);
        clickView2131231307 = null;
        clickView2131231305.setOnClickListener(null);
        clickView2131231305 = null;
        clickView2131233004.setOnClickListener(null);
        clickView2131233004 = null;
        clickView2131233002.setOnClickListener(null);
        clickView2131233002 = null;
        clickView2131233006.setOnClickListener(null);
        clickView2131233006 = null;
        clickView2131233005.setOnClickListener(null);
        clickView2131233005 = null;
        clickView2131233003.setOnClickListener(null);
        clickView2131233003 = null;
        clickView2131233000.setOnClickListener(null);
        clickView2131233000 = null;
        clickView2131233001.setOnClickListener(null);
        clickView2131233001 = null;
        clickView2131233104.setOnClickListener(null);
        clickView2131233104 = null;
        clickView2131231540.setOnClickListener(null);
        clickView2131231540 = null;
    }
}
