/*
 * Shows a full-screen looping video behind an answer button and a refuse button so the user can
 * preview one call-button style, and saves that style when the user confirms it. initData first
 * runs setupViews, which reads the style from the "data_type" intent extra into btnType and loads
 * the matching button images, then startVideoPlayback, which creates a TXVodPlayer once and plays
 * either a locally recorded path or a remote m3u8 address. A tap on btnConfirm writes btnType to
 * SpHelper under "key_custom_btn_type", shows a toast and closes the screen 1500 ms later.
 * onDestroy stops the player and releases the video view.
 */
package com.android.xiu.widget.app.account.right;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.enums.EnumCustomBtnType;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import prefs.SpHelper;

import app.device.RomUtils;

import java.io.File;

import utils.FileUtil;
import app.util2.FrescoLoader;
import app.util2.StringUtils;
import app.util2.AppExecutors;
import app.util2.ToastHelper;
import app.util2.ViewAnimations;
import app.util2.ScreenUtils;
import app.util2.StorageDirs;
import app.util2.FileUtils;

/**
 * 预览页面
 */
public class PreviewActivity extends BaseActivity {

    /**
     * Assigned by PreviewActivity_ViewBinding, which writes these fields directly, so they must
     * stay non-private.
     */
    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.layout_preview)
    RelativeLayout mLayoutPreview;
    @BindView(R.id.iv_call_refuse)
    SimpleDraweeView mIvCallRefuse;
    @BindView(R.id.iv_call_answer)
    SimpleDraweeView mIvCallAnswer;
    @BindView(R.id.videoView)
    TXCloudVideoView mVideoView;

    // 腾讯云视频播放器
    private TXVodPlayer player;
    /**
     * Style read in setupViews; onUseConfirmed persists exactly this value.
     */
    private int btnType;

    /**
     * Left empty because the activity injects nothing from the AppComponent.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain every id that PreviewActivity_ViewBinding looks up, or binding
        // fails.
        return R.layout.activity_preview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Each step catches its own Throwable, so a failure while setting up the views does not
        // stop the video from starting.
        setupViews();
        startVideoPlayback();
    }

    private void setupViews() {

        // Any failure here, such as a parent that is not a ConstraintLayout, is only logged, and
        // the remaining setup steps are skipped.
        try {
            // On API 28 and above, the back button moves down 56dp, the preview area is inset
            // 120dp at the top and the bottom, and the refuse button is lifted 220dp. The layout
            // params are changed in place.
            if (RomUtils.isApi28Plus()) {
                ConstraintLayout.LayoutParams ivSetLp = (ConstraintLayout.LayoutParams) mIvBack.getLayoutParams();
                ivSetLp.topMargin = ScreenUtils.dpToPx(56.0F);

                ConstraintLayout.LayoutParams menuBasicLp = (ConstraintLayout.LayoutParams) mLayoutPreview.getLayoutParams();
                menuBasicLp.topMargin = ScreenUtils.dpToPx(120.0F);
                menuBasicLp.bottomMargin = ScreenUtils.dpToPx(120.0F);

                ConstraintLayout.LayoutParams refuseLp = (ConstraintLayout.LayoutParams) mIvCallRefuse.getLayoutParams();
                refuseLp.bottomMargin = ScreenUtils.dpToPx(220.0F);
            }

            // Starts from the 默认 value, but any non-null intent replaces it, giving -1 when
            // "data_type" is absent.
            btnType = EnumCustomBtnType.默认.getValue();
            Intent dataIntent = getIntent();
            if (null != dataIntent) {
                btnType = dataIntent.getIntExtra("data_type", -1);
            }

            // Only the 默认 style forces both buttons to a 56dp square. A type matching none of the
            // three branches loads no images, but the animations below still run.
            if (btnType == EnumCustomBtnType.默认.getValue()) {
                setButtonSize(mIvCallAnswer);
                setButtonSize(mIvCallRefuse);
                FrescoLoader.loadResource(mIvCallAnswer, R.mipmap.ic_call_answer);
                FrescoLoader.loadResource(mIvCallRefuse, R.mipmap.ic_call_refuse);
            } else if (btnType == EnumCustomBtnType.锦鲤.getValue()) {
                FrescoLoader.loadResource(mIvCallAnswer, R.mipmap.ic_call_answer_fish);
                FrescoLoader.loadResource(mIvCallRefuse, R.mipmap.ic_call_refuse_fish);
            } else if (btnType == EnumCustomBtnType.虎年.getValue()) {
                FrescoLoader.loadResource(mIvCallAnswer, R.mipmap.ic_call_answer_tiger);
                FrescoLoader.loadResource(mIvCallRefuse, R.mipmap.ic_call_refuse_tiger);
            }
            // The answer button jumps with Animation.INFINITE as its count, while the refuse
            // button bounces with a count of 1.
            ViewAnimations.jumpUpAnticipate(mIvCallAnswer, Animation.INFINITE);
            ViewAnimations.bounceLarge(mIvCallRefuse, 1);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the existing params to a 56dp square, converted to pixels. This requires the view's
     * parent to be a ConstraintLayout.
     */
    private void setButtonSize(SimpleDraweeView btAnswer) {

        int size = ScreenUtils.dpToPx(56.0F);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) btAnswer.getLayoutParams();
        params.width = size;
        params.height = size;
    }

    /**
     * overridePendingTransition must follow finish directly for the fade to apply to this exit.
     */
    private void finishWithTransition() {

        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * System back only delegates to the superclass, so it closes the screen without the fade that
     * ivBack uses.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Confirm saves the style and closes later, while back closes at once.
     */
    @OnClick({R.id.btnConfirm, R.id.ivBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                onUseConfirmed();
                break;
            case R.id.ivBack:
                finishWithTransition();
                break;
        }
    }

    private void onUseConfirmed() {

        // Stores whatever setupViews put in btnType, before the toast appears.
        SpHelper.putInt("key_custom_btn_type", btnType);
        ToastHelper.getInstance().showToastTextSafe("使用成功");

        // The toast stays visible over this screen for 1500 ms before onExitRequest closes it on
        // the main thread.
        AppExecutors.runOnMainDelayed(this::onExitRequest, 1500L);
    }

    private void onExitRequest() {

        finishWithTransition();
    }

    /**
     * The player is built once and then reused. Every call re-reads the video path and restarts
     * playback into mVideoView.
     */
    protected void startVideoPlayback() {

        try {
            // Repeated calls skip this block and keep the existing player and its config.
            if (player == null) {
                String videoCacheDirStr = StorageDirs.getVideoCacheDir(getApplicationContext());
                TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
                mPlayConfig.setCacheFolderPath(videoCacheDirStr);
                // The player's cache folder holds at most one item.
                mPlayConfig.setMaxCacheItems(1);

                player = new TXVodPlayer(GlobalApp.getContext());
                player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                player.setLoop(true);
                player.setConfig(mPlayConfig);
                // With auto-play on, startPlay begins playback as soon as the stream loads, and
                // setLoop repeats it.
                player.setAutoPlay(true);
            }

            // The local path is read as text from "current_video_path" in the video root
            // directory, which is a different directory from the cache folder above. If the named
            // file does not exist, a remote m3u8 is used instead: it is the same relative path on
            // the "valid_res_domain" stored in SpHelper, or the fixed host when that value is
            // blank.
            String videoCacheDirStr = StorageDirs.getVideoRootDir(getApplicationContext());
            File cachePathFile = new File(videoCacheDirStr + File.separator + "current_video_path");
            String videoPath = FileUtils.readText(cachePathFile);
            if (!FileUtil.fileExists(videoPath)) {
                String valid_res_domain = SpHelper.getString("valid_res_domain");
                if (StringUtils.isNotBlank(valid_res_domain)) {
                    videoPath = valid_res_domain + "/video/c005588/audio/943200fba8724e96ab359d2d23729222.m3u8";
                } else {
                    videoPath = "http://hcache.cdn.example/video/c005588/audio/943200fba8724e96ab359d2d23729222.m3u8";
                }
            }
            // The view is attached before startPlay so that frames render into mVideoView.
            player.setPlayerView(mVideoView);
            player.startPlay(videoPath);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Both null checks matter: player stays null if startVideoPlayback failed before creating
        // it, and mVideoView is null after unbinding.
        super.onDestroy();
        if (player != null) {
            player.stopPlay(true);
        }
        if (mVideoView != null) {
            mVideoView.onDestroy();
        }
    }
}
