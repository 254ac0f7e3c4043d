/*
 * Settings screen for two skin features, keyed wechat and qq in preferences, each with an on/off
 * switch and a transparency seek bar, all persisted through SpHelper. initData restores the saved
 * switch images and bar positions, makes each bar save its value when a drag ends, and builds a
 * note whose tappable words play a tutorial video chosen by RomUtils checks. onClick, reached
 * through SkinSettingActivity_ViewBinding, toggles the switches and opens permission screens for
 * storage, usage access, auto-start and overlay; the last three also start a guide screen.
 * Preferences are the only shared state, and each toggle reads them fresh.
 */
package com.android.xiu.widget.app.setskin;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.nbzui.activity.PlayerVideoActivity;

import prefs.SpHelper;

import app.device.GuideFlags;
import app.device.PermissionUtils;
import app.device.RomUtils;

import app.permission.AutoStartPermission;
import app.permission.OverlayPermissionEntity;
import app.permission.PermissionEntity;
import app.permission.UsageAccessPermission;

import com.jess.arms.di.component.AppComponent;

import app.util2.Logger;

/**
 * 设置皮肤
 */
public class SkinSettingActivity extends BaseBzShowActivity {

    @BindView(R.id.iv_switch_wx_skin)
    ImageView mIvSwitchWxSkin;
    @BindView(R.id.iv_switch_qq_skin)
    ImageView mIvSwitchQQSkin;
    @BindView(R.id.sb_wx_skin)
    SeekBar mSbWxSkin;
    @BindView(R.id.sb_qq_skin)
    SeekBar mSbQqSkin;
    @BindView(R.id.tv_wx_skin_progress)
    TextView mTvWxSkinProgress;
    @BindView(R.id.tv_qq_skin_progress)
    TextView mTvQQSkinProgress;
    @BindView(R.id.tv_note)
    TextView mTvNote;

    /**
     * Each switch case in onClick overwrites this before reading it, so it carries nothing from
     * one click to the next.
     */
    boolean switchOn;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_skin_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Every step runs in one try, so a Throwable from any of them, such as a missing view, is
        // printed and the steps after it are skipped, leaving the screen partly set up.
        try {
            super.initData(savedInstanceState);
            Logger.info("mark", TAG + "查看qq是否打开：" + SpHelper.getBoolean("sp_enable_qq_skin", false));
            //开关初始值
            setSwitchImage(mIvSwitchQQSkin, SpHelper.getBoolean("sp_enable_qq_skin", false));
            setSwitchImage(mIvSwitchWxSkin, SpHelper.getBoolean("sp_enable_wechat_skin", false));

            setupNoteText();

            // Listeners are attached before the saved values are applied further down, so those
            // setProgress calls already refresh the percentage labels.
            mSbWxSkin.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Clamps only the displayed text: a progress of 4 is shown as 10%, while the
                    // value saved on release is read from the bar itself and is not raised.
                    if (progress <= 10) {
                        progress = 10;
                    }
                    mTvWxSkinProgress.setText(progress + "%");
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    Logger.info("paul", TAG + " -> progress : " + seekBar.getProgress());
                    SpHelper.putInt("data_wechat_transparency", seekBar.getProgress());
                }
            });
            mSbQqSkin.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Same display floor as the wx bar: any progress from 0 to 10 reads as 10%.
                    if (progress <= 10) {
                        progress = 10;
                    }
                    mTvQQSkinProgress.setText(progress + "%");
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    Logger.info("paul", TAG + " -> progress : " + seekBar.getProgress());
                    SpHelper.putInt("data_qq_transparency", seekBar.getProgress());
                }
            });

            // A bar with no saved value starts at 40; setProgress runs the onProgressChanged above
            // when it moves the bar, which fills the label.
            int qqProgress = SpHelper.getInt("data_qq_transparency", 40);
            mSbQqSkin.setProgress(qqProgress);
            int wxProgress = SpHelper.getInt("data_wechat_transparency", 40);
            mSbWxSkin.setProgress(wxProgress);

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * The null check keeps this from throwing when a view is not bound; the image only mirrors the
     * preference, which stays the source of the switch state.
     */
    private void setSwitchImage(ImageView imageView,boolean on) {
        if (imageView != null){
            imageView.setImageResource(on ? R.drawable.switch_tab_on : R.drawable.switch_tab_off);
        }
    }

    private void setupNoteText() {
        // Span indices 20 to 29 (end exclusive) cover the nine characters 可点击查看解决措施 and stop
        // before the closing full stop, so editing this text means recomputing both setSpan
        // ranges.
        SpannableString ss = new SpannableString("说明：\n如因清理后台进程，造成功能失效，可点击查看解决措施。");
        // Resolved once and captured by the span, so every redraw uses the same colour.
        final int color = ContextCompat.getColor(this, R.color.orange);
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                playCourse();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link colour and underline; the next lines then replace
                // the colour with orange and keep the underline.
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(true);
            }
        };
        ss.setSpan(new StyleSpan(Typeface.BOLD), 20, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickSpan, 20, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvNote.setText(ss);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, and
        // tapping the words would do nothing.
        mTvNote.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * 播放教程
     */
    private void playCourse() {
        // The isMiui check wins first, then isColorOs, otherwise the common video is used; the
        // player is started with the context from GlobalApp rather than this activity.
        String url;
        if (RomUtils.isMiui()) {
            url = "http://cdn.video-host.example/mp4/skin_lock/xiaomi.mp4";
        } else {
            if (RomUtils.isColorOs()) {
                url = "http://cdn.video-host.example/mp4/skin_lock/oppo.mp4";

            } else {
                url = "http://cdn.video-host.example/mp4/skin_lock/common.mp4";
            }
        }

        PlayerVideoActivity.start(GlobalApp.getContext(), url);
    }


    @OnClick({R.id.ll_switch_qq_skin, R.id.ll_switch_wx_skin, R.id.tv_storage_permission, R.id.tv_usage_stats, R.id.tv_self_start, R.id.tv_float_window, R.id.iv_left_arrow})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_arrow:
                finish();
                break;
            case R.id.ll_switch_wx_skin:
                // 微信开关打开
                switchOn = SpHelper.getBoolean("sp_enable_wechat_skin", false);
                // The new state comes from the stored flag, not the image: stored false is written
                // as true and the on image is shown, and the reverse.
                if (switchOn) {
                    // 关闭开关
                    SpHelper.putBoolean("sp_enable_wechat_skin", false);
                    setSwitchImage(mIvSwitchWxSkin,false);
                } else {
                    // 打开开关
                    SpHelper.putBoolean("sp_enable_wechat_skin", true);
                    setSwitchImage(mIvSwitchWxSkin,true);
                }
                break;
            case R.id.ll_switch_qq_skin:
                // QQ开关打开
                switchOn = SpHelper.getBoolean("sp_enable_qq_skin", false);
                // Same toggle as the wx case, on its own key and image.
                if (switchOn) {
                    // 关闭开关
                    SpHelper.putBoolean("sp_enable_qq_skin", false);
                    setSwitchImage(mIvSwitchQQSkin,false);
                } else {
                    // 打开开关
                    SpHelper.putBoolean("sp_enable_qq_skin", true);
                    setSwitchImage(mIvSwitchQQSkin,true);
                }

                break;
            case R.id.tv_storage_permission:
                try {
                    // Below API 23 (M) the tap does nothing; 999 is passed as the request code.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        GuideFlags.requestStoragePermission(this, 999);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_usage_stats:
                // 查看使用情况
                try {
                    Logger.info("paul", TAG + " -> 开启查看使用情况权限 : ");
                    // The entity is configured before either intent is built, so getIntent and
                    // buildGuideIntent both see these icons, texts and buttons.
                    PermissionEntity usageAccessPermission = new UsageAccessPermission();
                    usageAccessPermission.setGuided(false);
                    usageAccessPermission.setNormalDrawable(R.mipmap.icon_permission_usage_normal);
                    usageAccessPermission.setGuideGif(R.mipmap.icon_permission_usage_normal);
                    usageAccessPermission.setGuideDesc(GuideFlags.getGuideContent());
                    usageAccessPermission.setConfirmTextRes(R.string.mb_str_ok);
                    usageAccessPermission.setTextSize(24);
                    usageAccessPermission.setShowConfirm(true);
                    usageAccessPermission.setShowCancel(true);
                    usageAccessPermission.setCancelTextRes(R.string.mb_str_cancel);
                    // The settings screen starts first and the guide right after it; 998 is shared
                    // by the usage, auto-start and overlay cases, and any failure, such as no
                    // activity for the intent, is printed and the tap dropped.
                    startActivityForResult(usageAccessPermission.getIntent(), 998);
                    startActivity(usageAccessPermission.buildGuideIntent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_self_start:
                // 开启自启动
                try {
                    Logger.info("paul", TAG + " -> 开启自启动权限 : ");
                    AutoStartPermission autoStartPermission = new AutoStartPermission();
                    // Guide content here comes from PermissionUtils.fillBackgroundGuide instead of
                    // setters, and it runs before both intents are built, in the same order as the
                    // usage case.
                    PermissionUtils.fillBackgroundGuide(autoStartPermission);
                    startActivityForResult(autoStartPermission.getIntent(), 998);
                    startActivity(autoStartPermission.buildGuideIntent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_float_window:
                // 开启悬浮窗
                try {
                    Logger.info("paul", TAG + " -> 开启悬浮窗 : ");
                    OverlayPermissionEntity mOverlayPermission = new OverlayPermissionEntity();
                    // Same pattern as auto-start, with the overlay guide filler.
                    PermissionUtils.fillOverlayGuide(mOverlayPermission);
                    startActivityForResult(mOverlayPermission.getIntent(), 998);
                    startActivity(mOverlayPermission.buildGuideIntent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
