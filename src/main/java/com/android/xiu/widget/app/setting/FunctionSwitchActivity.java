/*
 * Settings screen of on/off switches, each shown as an open or closed icon. Most switches read a
 * boolean from SpHelper with a fixed default, store its inverse on tap and redraw the icon. The
 * wallpaper switch instead reflects whether the wallpaper is running. The auto-switch toggle may
 * hand off to WallpaperAutoSettingActivity, and its return under request code 294 refreshes two
 * icons. Views and clicks are bound by FunctionSwitchActivity_ViewBinding.
 */
package com.android.xiu.widget.app.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.wallpaper.auto.WallpaperAutoSettingActivity;
import com.android.xiu.widget.database.WallPaperDatabase;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.widget.WallPaperTimeSetDialog;
import com.de.bzwidget.wallpager.VideoWallPaperService;
import com.de.bzwidget.wallpager.WallpaperUtil;

import common.ClickGuard;
import prefs.SpHelper;

import java.util.List;

import app.session.AppState;

import com.jess.arms.di.component.AppComponent;

import app.util2.Logger;
import app.util2.ToastHelper;
import app.util2.VideoWallpaperHelper;

/**
 * 功能开关设置界面
 */
public class FunctionSwitchActivity extends BaseBzShowActivity {
    /**
     * Filled by FunctionSwitchActivity_ViewBinding and set to null by its unbind.
     */
    @BindView(R.id.iv_switch_wechat_skin)
    ImageView mIvSwitchWechatSkin;
    @BindView(R.id.iv_switch_qq_skin)
    ImageView mIvSwitchQQSkin;
    @BindView(R.id.iv_switch_input_skin)
    ImageView mIvSwitchInputSkin;
    @BindView(R.id.iv_switch_wallpaper)
    ImageView mIvSwitchWallpaper;
    @BindView(R.id.iv_switch_wallpaper_voice)
    ImageView mIvSwitchWallpaperVoice;
    @BindView(R.id.iv_switch_wallpaper_auto)
    ImageView mIvSwitchWallpaperAuto;
    @BindView(R.id.iv_switch_lock_screen)
    ImageView mIvSwitchLockScreen;
    @BindView(R.id.iv_switch_dynamic_lock_screen)
    ImageView mIvSwitchDynamicLockScreen;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_function_switch;
    }


    /**
     * The null check covers calls made after unbind has cleared the fields; true shows the open
     * icon.
     */
    private void setSwitchImage(ImageView view, boolean flag) {
        if (view != null) {
            view.setImageResource(flag ? R.drawable.icon_btn_open : R.drawable.icon_btn_close);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // These defaults must match the ones in onViewClicked, or the icon and the first toggle
        // disagree. The skin switches and the dynamic lock screen default to on, while voice, auto
        // and text lock screen default to off.
        setSwitchImage(mIvSwitchWechatSkin, SpHelper.getBoolean("sp_enable_wechat_skin", true));
        setSwitchImage(mIvSwitchQQSkin, SpHelper.getBoolean("sp_enable_qq_skin", true));
        setSwitchImage(mIvSwitchInputSkin, SpHelper.getBoolean("sp_enable_input_skin", true));

        setSwitchImage(mIvSwitchWallpaperVoice, SpHelper.getBoolean("wallpaper_is_have_voice", false));
        setSwitchImage(mIvSwitchWallpaperAuto, SpHelper.getBoolean("wallpaper_is_set_auto", false));
        setSwitchImage(mIvSwitchLockScreen, SpHelper.getBoolean("wallpaper_is_set_text_lockscreen", false));
        // This switch shows whether the wallpaper is running rather than a stored flag.
        setSwitchImage(mIvSwitchWallpaper, WallpaperUtil.isWallPaperRunning(this));
        setSwitchImage(mIvSwitchDynamicLockScreen, SpHelper.getBoolean("sp_enable_lockscreen", true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the voice and auto icons are re-read on return from the auto-setting screen.
        if (requestCode == 294) { //自动切换壁纸界面返回
            setSwitchImage(mIvSwitchWallpaperVoice, SpHelper.getBoolean("wallpaper_is_have_voice", false));
            setSwitchImage(mIvSwitchWallpaperAuto, SpHelper.getBoolean("wallpaper_is_set_auto", false));
        }
    }

    @OnClick({R.id.back_btn, R.id.ll_switch_wechat_skin, R.id.ll_switch_qq_skin, R.id.ll_switch_input_skin, R.id.ll_switch_wallpaper_voice, R.id.ll_switch_wallpaper_auto, R.id.ll_switch_wallpaper, R.id.ll_switch_lock_screen,
            R.id.ll_operational_wall_paper, R.id.ll_switch_dynamic_lock_screen})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.ll_switch_wechat_skin:
                // Toggle pattern: read with the same default, store the inverse, then show the
                // inverse.
                boolean enableWechatSkin = SpHelper.getBoolean("sp_enable_wechat_skin", true);
                SpHelper.putBoolean("sp_enable_wechat_skin", !enableWechatSkin);
                setSwitchImage(mIvSwitchWechatSkin, !enableWechatSkin);
                break;
            case R.id.ll_switch_qq_skin:
                boolean enableQQSkin = SpHelper.getBoolean("sp_enable_qq_skin", true);
                SpHelper.putBoolean("sp_enable_qq_skin", !enableQQSkin);
                setSwitchImage(mIvSwitchQQSkin, !enableQQSkin);
                break;
            case R.id.ll_switch_input_skin:
                boolean enableInputSkin = SpHelper.getBoolean("sp_enable_input_skin", true);
                SpHelper.putBoolean("sp_enable_input_skin", !enableInputSkin);
                setSwitchImage(mIvSwitchInputSkin, !enableInputSkin);
                break;
            case R.id.ll_switch_wallpaper_voice: //设置壁纸有无声音
                // When ClickGuard refuses, the method returns without changing the flag or the
                // icon.
                if (!ClickGuard.isAllowed()) return;
                Logger.info("tamsin", " -> rl_wallpaper_voice");

                boolean voice = SpHelper.getBoolean("wallpaper_is_have_voice", false);
                SpHelper.putBoolean("wallpaper_is_have_voice", !voice);
                setSwitchImage(mIvSwitchWallpaperVoice, !voice);
                // Called after the new voice flag is stored.
                WallpaperUtil.ChangeWallpaperVideoVoice(this);
                break;

            case R.id.ll_switch_wallpaper_auto: //自动切换壁纸

                if (!ClickGuard.isAllowed()) return;
                Logger.info("tamsin", " -> tv_open_wallpaper_setting");
                // The stored video with id -8888 is one of the conditions in both branches below.
                Video av = WallPaperDatabase.getInstance().getVideoDao().getById(-8888);
                // Turning off: the flag and icon go off first. If that video is present and there
                // is no unusual wallpaper, OpenAutoWallpaper is called; otherwise closeWallpaper
                // is called with 1.
                if (SpHelper.getBoolean("wallpaper_is_set_auto", false)) {

                    SpHelper.putBoolean("wallpaper_is_set_auto", false);
                    setSwitchImage(mIvSwitchWallpaperAuto, false);
                    if (av != null && !VideoWallpaperHelper.hasUnusualWallpaper())
                        WallpaperUtil.OpenAutoWallpaper(this);
                    else
                        VideoWallPaperService.closeWallpaper(this, 1);
                } else {
                    List<Video> vgs = WallPaperDatabase.getInstance().getVideoDao().getAllExceptDefault();
                    // Turning on directly needs all four: at least one stored non-default video,
                    // the -8888 video, no unusual wallpaper and a running wallpaper.
                    if (vgs != null && vgs.size() > 0 && av != null && !VideoWallpaperHelper.hasUnusualWallpaper() && WallpaperUtil.isWallPaperRunning(this)) {
                        SpHelper.putBoolean("wallpaper_is_set_auto", true);
                        setSwitchImage(mIvSwitchWallpaperAuto, true);
                        WallpaperUtil.OpenAutoWallpaper(this);
                    } else {
                        // Otherwise the flag stays off and the auto-setting screen opens with the
                        // current video cleared; its result under 294 refreshes the icons.
                        Intent intent = new Intent(this, WallpaperAutoSettingActivity.class);
                        AppState.getInstance().setCurrentVideo(null);
                        startActivityForResult(intent, 294);
                    }
                }
                break;

            case R.id.ll_switch_wallpaper: //关闭壁纸
                // This switch can only turn the wallpaper off; when it is not running, a toast
                // asks the user to set one first and the icon is unchanged.
                if (WallpaperUtil.isWallPaperRunning(this)) {
                    VideoWallPaperService.closeWallpaper(GlobalApp.getContext());

                    setSwitchImage(mIvSwitchWallpaper, false);
                } else {
                    ToastHelper.getInstance().showToastText("请先设置壁纸！");
                }
                break;

            case R.id.ll_switch_lock_screen: //设置锁屏
                // Same toggle as the others, written as two branches, with a default of off.
                boolean enableLockScreen = SpHelper.getBoolean("wallpaper_is_set_text_lockscreen", false);
                if (enableLockScreen) {
                    SpHelper.putBoolean("wallpaper_is_set_text_lockscreen", false);
                    setSwitchImage(mIvSwitchLockScreen, false);
                } else {
                    SpHelper.putBoolean("wallpaper_is_set_text_lockscreen", true);
                    setSwitchImage(mIvSwitchLockScreen, true);
                }
                break;

            case R.id.ll_operational_wall_paper: //壁纸定时更换设置
                // Opens the timed wallpaper change dialog; this branch stores nothing.
                new WallPaperTimeSetDialog(this).show();
                break;

            case R.id.ll_switch_dynamic_lock_screen: //启用锁屏功能
                // Defaults to on, matching initData.
                boolean enableDynamicLockScreen = SpHelper.getBoolean("sp_enable_lockscreen", true);
                SpHelper.putBoolean("sp_enable_lockscreen", !enableDynamicLockScreen);
                setSwitchImage(mIvSwitchDynamicLockScreen, !enableDynamicLockScreen);
                break;
            default:
                break;
        }
    }
}
