/*
 * Binds the eight switch icons of FunctionSwitchActivity to its fields and routes clicks on the
 * back button and nine rows to its single onViewClicked, which tells them apart by view id. Each
 * clickable view is also kept in a field so that unbind can detach its listener. unbind then
 * clears both the activity's fields and these.
 */
package com.android.xiu.widget.app.setting;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class FunctionSwitchActivity_ViewBinding implements Unbinder {
    private FunctionSwitchActivity target;

    /**
     * Kept only so unbind can remove each click listener.
     */
    private View viewBackBtn;
    private View viewSwitchWechatSkin;
    private View viewSwitchQqSkin;
    private View viewSwitchInputSkin;
    private View viewSwitchWallpaperVoice;
    private View viewSwitchWallpaperAuto;
    private View viewSwitchWallpaper;
    private View viewSwitchLockScreen;
    private View viewOperationalWallPaper;
    private View viewSwitchDynamicLockScreen;

    /**
     * The source is the activity's inflated content; any missing view aborts the binding with an
     * exception.
     */
    @UiThread
    public FunctionSwitchActivity_ViewBinding(final FunctionSwitchActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not an ImageView; the string
        // names the field in that error.
        target.mIvSwitchWechatSkin = Utils.findRequiredViewAsType(source, R.id.iv_switch_wechat_skin, "field 'mIvSwitchWechatSkin'", ImageView.class);
        target.mIvSwitchQQSkin = Utils.findRequiredViewAsType(source, R.id.iv_switch_qq_skin, "field 'mIvSwitchQQSkin'", ImageView.class);
        target.mIvSwitchInputSkin = Utils.findRequiredViewAsType(source, R.id.iv_switch_input_skin, "field 'mIvSwitchInputSkin'", ImageView.class);
        target.mIvSwitchWallpaperVoice = Utils.findRequiredViewAsType(source, R.id.iv_switch_wallpaper_voice, "field 'mIvSwitchWallpaperVoice'", ImageView.class);
        target.mIvSwitchWallpaperAuto = Utils.findRequiredViewAsType(source, R.id.iv_switch_wallpaper_auto, "field 'mIvSwitchWallpaperAuto'", ImageView.class);
        target.mIvSwitchLockScreen = Utils.findRequiredViewAsType(source, R.id.iv_switch_lock_screen, "field 'mIvSwitchLockScreen'", ImageView.class);
        target.mIvSwitchWallpaper = Utils.findRequiredViewAsType(source, R.id.iv_switch_wallpaper, "field 'mIvSwitchWallpaper'", ImageView.class);
        target.mIvSwitchDynamicLockScreen = Utils.findRequiredViewAsType(source, R.id.iv_switch_dynamic_lock_screen, "field 'mIvSwitchDynamicLockScreen'", ImageView.class);
        // From here on, each clickable id gets a debouncing listener that forwards to
        // onViewClicked. An id without a matching case there falls to the default branch and does
        // nothing.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        viewBackBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three skin rows are plain flag toggles in the activity.
        view = Utils.findRequiredView(source, R.id.ll_switch_wechat_skin, "method 'onViewClicked'");
        viewSwitchWechatSkin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_switch_qq_skin, "method 'onViewClicked'");
        viewSwitchQqSkin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_switch_input_skin, "method 'onViewClicked'");
        viewSwitchInputSkin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The voice and auto rows are additionally gated by ClickGuard inside the activity.
        view = Utils.findRequiredView(source, R.id.ll_switch_wallpaper_voice, "method 'onViewClicked'");
        viewSwitchWallpaperVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_switch_wallpaper_auto, "method 'onViewClicked'");
        viewSwitchWallpaperAuto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_switch_wallpaper, "method 'onViewClicked'");
        viewSwitchWallpaper = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_switch_lock_screen, "method 'onViewClicked'");
        viewSwitchLockScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This row opens a dialog rather than toggling a switch.
        view = Utils.findRequiredView(source, R.id.ll_operational_wall_paper, "method 'onViewClicked'");
        viewOperationalWallPaper = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last listener; the constructor binds no more views after this.
        view = Utils.findRequiredView(source, R.id.ll_switch_dynamic_lock_screen, "method 'onViewClicked'");
        viewSwitchDynamicLockScreen = view;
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
        // The local copy lets the activity's fields be cleared after this.target is already null.
        FunctionSwitchActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, setSwitchImage calls see null views and do nothing.
        target.mIvSwitchWechatSkin = null;
        target.mIvSwitchQQSkin = null;
        target.mIvSwitchInputSkin = null;
        target.mIvSwitchWallpaperVoice = null;
        target.mIvSwitchWallpaperAuto = null;
        target.mIvSwitchLockScreen = null;
        target.mIvSwitchWallpaper = null;
        target.mIvSwitchDynamicLockScreen = null;

        // Removing the listeners stops clicks on views that are still attached from reaching the
        // activity.
        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
        viewSwitchWechatSkin.setOnClickListener(null);
        viewSwitchWechatSkin = null;
        viewSwitchQqSkin.setOnClickListener(null);
        viewSwitchQqSkin = null;
        viewSwitchInputSkin.setOnClickListener(null);
        viewSwitchInputSkin = null;
        viewSwitchWallpaperVoice.setOnClickListener(null);
        viewSwitchWallpaperVoice = null;
        viewSwitchWallpaperAuto.setOnClickListener(null);
        viewSwitchWallpaperAuto = null;
        viewSwitchWallpaper.setOnClickListener(null);
        viewSwitchWallpaper = null;
        viewSwitchLockScreen.setOnClickListener(null);
        viewSwitchLockScreen = null;
        viewOperationalWallPaper.setOnClickListener(null);
        viewOperationalWallPaper = null;
        viewSwitchDynamicLockScreen.setOnClickListener(null);
        viewSwitchDynamicLockScreen = null;
    }
}
