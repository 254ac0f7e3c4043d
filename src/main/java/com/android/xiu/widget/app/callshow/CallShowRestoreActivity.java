/*
 * Guides the user through restoring the call show. On first resume it plays a one-shot check
 * animation, then refreshState picks one of three panels from the ROM, the overlay and call
 * permissions and the saved key_open_opt flag. The button in onViewClicked follows the same
 * branches: it either opens FunctionOptActivity for a result or runs prepareVideos through
 * AppExecutors. prepareVideos makes sure each stored video file exists and starts downloads for
 * missing ones; the WeakDownloadListener callbacks then drive the loading dialog and close the
 * screen.
 */
package com.android.xiu.widget.app.callshow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import app.device.RomUtils;
import app.device.PermissionUtils;
import app.download.DownloadManager;
import app.download.WeakDownloadListener;
import app.session.PermissionNames;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.database.CallerShowDatabase;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.widget.LoadingDialog;
import com.github.penfeizhou.animation.FrameAnimationDrawable;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.apng.decode.APNGDecoder;

import com.github.penfeizhou.animation.loader.AssetStreamLoader;

import java.util.ArrayList;
import java.util.List;

import app.util2.ActivityHelper;
import app.util2.AppExecutors;
import utils.FileUtil;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.ToastHelper;

public class CallShowRestoreActivity extends BaseBzShowActivity implements WeakDownloadListener.Listener {


    @BindView(R.id.img_check_progress)
    ImageView imgCheckProgress;
    @BindView(R.id.tv_check_title)
    TextView tvCheckTitle;
    @BindView(R.id.tv_check_desc)
    TextView tvCheckDesc;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.tv_btn_txt)
    TextView tvBtnTxt;

    /**
     * The three request codes are distinct so onActivityResult can tell which screen returned;
     * only requestCodePermission and requestCodeOptResult are handled there.
     */
    int requestCodePermission = 17;//权限
    int requestCodeOptResult = 18;
    int requestCodeFunctionOpt = 19;//方案


    /**
     * True only until the end of the first onResume, so the check animation runs once and later
     * resumes refresh the panel directly.
     */
    private boolean firstResume = true;

    private List<Video> videos = new ArrayList<>();
    /**
     * Set when prepareVideos starts at least one download and never cleared; once set, closing the
     * screen is left to the download callbacks.
     */
    private boolean hasPendingDownload = false;

    /**
     * Created lazily by showLoading and then reused; hideLoading and updateLoadingText do nothing
     * while it is null.
     */
    private LoadingDialog loadingDialog;


    /**
     * Dismisses only a dialog that is showing; any Throwable is printed and dropped, so
     * onDownloaded still goes on to toast and finish.
     */
    private void hideLoading(){
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    private void onPermissionGranted(List<String> strings) {
        ActivityHelper.openPermissionPage(this, requestCodePermission, false);

    }

    private static void onPermissionDenied(List<String> strings) {
        ToastHelper.getInstance().showToastText("需要电话权限才能修复来电秀");
    }

    /**
     * Changes the message of an existing dialog only; before showLoading has run there is no
     * dialog and the text is dropped.
     */
    private  void updateLoadingText(String text){
        try {
            if (loadingDialog != null) {
                loadingDialog.setMessage(text);
            }
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    /**
     * Builds the dialog on first use with the text 设置中... and shows it; onDownloading calls this
     * on each progress update and reuses the same instance.
     */
    private void showLoading() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this,"设置中...");
            }
            loadingDialog.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * Panel for when nothing more is required; the button then runs prepareInCallVideoPath in
     * onViewClicked.
     */
    private void showRestoreReadyState() {
        try {
            tvCheckTitle.setText(getString(R.string.call_show_check_ready));

            tvCheckDesc.setVisibility(View.VISIBLE);
            tvCheckDesc.setText(getString(R.string.call_show_check_ready_desc));


            llBtn.setVisibility(View.VISIBLE);
            tvBtnTxt.setText(getString(R.string.call_show_check_enable));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Panel for Huawei, Honor and MIUI, and for ColorOS on M or later before key_open_opt is set;
     * the button then opens FunctionOptActivity.
     */
    private void showOptEnabledState() {
        try {
            tvCheckTitle.setText(getString(R.string.call_show_check_gw_title));
            tvCheckTitle.setTextColor(Color.parseColor("#FF3C6E"));
            tvCheckDesc.setVisibility(View.VISIBLE);
            tvCheckDesc.setText(getString(R.string.call_show_check_gw_desc));


            llBtn.setVisibility(View.VISIBLE);

            tvBtnTxt.setText(getString(R.string.call_show_check_smart));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showOverlayDisabledState() {
        try {
            tvCheckTitle.setText(getString(R.string.call_show_check_open_title));
            tvCheckTitle.setTextColor(Color.parseColor("#FF3C6E"));

            tvCheckDesc.setText(getString(R.string.call_show_check_open_desc));

            tvCheckDesc.setVisibility(View.VISIBLE);
            llBtn.setVisibility(View.VISIBLE);
            tvBtnTxt.setText(getString(R.string.call_show_check_open_btn_txt));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts FunctionOptActivity for a result; the given code decides what onActivityResult does
     * on return.
     */
    private void openFunctionOpt(int requestCode){
        Intent i = new Intent(CallShowRestoreActivity.this, FunctionOptActivity.class);
        startActivityForResult(i, requestCode);
    }

    private void prepareInCallVideoPath() {
        Logger.info("robin", "getInCallVideoPath....");

        AppExecutors.executeInBackground(this::prepareVideos);
    }

    /**
     * Worked case: with three stored videos of which one file is absent, one download starts,
     * hasPendingDownload becomes true and the screen waits for a callback. With no file absent it
     * toasts and finishes at once. An empty list returns without finishing, so the screen stays
     * open.
     */
    private void prepareVideos() {
        videos = CallerShowDatabase.getInstance().getVideoDao().queryAllVideos();

        if (videos.isEmpty()) {
            return;
        }

        for (Video video : videos) {
            String path = video.getVideoUrl();
            // A missing video file is downloaded from getDownloadUrl into the getVideoUrl path,
            // with the activity reached through a WeakDownloadListener.
            if (!FileUtil.fileExists(path)) {
                hasPendingDownload = true;
                DownloadManager.getInstance().startDownload(video.getDownloadUrl(), video.getVideoUrl(), new WeakDownloadListener(CallShowRestoreActivity.this));
            }

            // The video path is written as text to getDirPath only when that file is absent, so an
            // existing one is never overwritten; this step runs whether or not a download started.
            String dirPath = video.getDirPath();
            if (FileUtil.fileExists(dirPath)) {
                continue;
            }

            FileUtil.writeStringToPath(dirPath,path);
        }


        // When nothing is downloading it finishes now. Otherwise the first onDownloaded or onDownloadFailed
        // finishes it, even if other downloads are still running.
        if (!hasPendingDownload){
            ToastHelper.getInstance().showToastTextSafe(getString(R.string.ai_video_save));
            finish();
        }
    }

    @Override
    public void onDownloadFailed(Exception exception) {
        // A failed download gives the same toast as a successful one and also closes the screen.
        Logger.info("robin", "onError");
        ToastHelper.getInstance().showToastTextSafe(getString(R.string.ai_video_save));
        finish();
    }

    @Override
    public void onDownloading(int percent) {
        Logger.info("robin", "onProgress...." + percent);
        // At 100 the dialog is left to onDownloaded. For example, 42 shows "设置中42%". The % is
        // appended outside format because a literal % inside would need escaping as %%.
        if (percent < 100) {
            showLoading();
            updateLoadingText(String.format("设置中%d", percent) + "%");
        }
    }

    @Override
    public void onDownloaded(long total) {
        // Completion closes the loading dialog that onDownloading opened, then toasts and
        // finishes.
        Logger.info("robin", "onCompleted");
        hideLoading();
        ToastHelper.getInstance().showToastTextSafe(getString(R.string.ai_video_save));
        finish();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.callshow_activity_restore;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }

    public static void start2(Context context) {
        context.startActivity(new Intent(context, CallShowRestoreActivity.class));
    }

    @OnClick({R.id.img_close, R.id.ll_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.ll_btn:
                // Huawei, Honor and MIUI always go to FunctionOptActivity under
                // requestCodeOptResult, whose return may close this screen in onActivityResult.
                if (RomUtils.isHuaweiOrHonor() || RomUtils.isMiui()  ) {
                    openFunctionOpt(requestCodeOptResult);
                }else {
                    //其他机型
                    //悬浮窗权限及所有权限都已授予，否则去请求
                    if (PermissionUtils.hasOverlayPermission(this) && PermissionUtils.hasAllPermissions(this, PermissionNames.CALL_PERMISSIONS)) {
                        // Below Android M (API 23), video preparation starts at once.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            prepareInCallVideoPath();
                        } else {
                            //版本高于M
                            if (RomUtils.isColorOs() && !PrefsStore.getInstance().getBoolean("key_open_opt", false)) {

                                // ColorOS users who have not set key_open_opt go through
                                // FunctionOptActivity first, under a code that onActivityResult
                                // does not act on.
                                openFunctionOpt(requestCodeFunctionOpt);

                            } else {
                                //不需要进入方案页
                                prepareInCallVideoPath();
                            }
                        }
                    } else {
                        APNGDecoder unused = null;
                    }
                }
                break;
        }
    }


    /**
     * Shows the full-progress image, then picks the panel. Huawei, Honor and MIUI always get the
     * option panel. Elsewhere, having both permissions gives the ready panel, except on ColorOS at
     * M or later without key_open_opt, which gets the option panel.
     */
    public void refreshState() {
        if (imgCheckProgress != null) {
            imgCheckProgress.setImageResource(R.mipmap.wp_check_progress100);
        }

        if (RomUtils.isHuaweiOrHonor() || RomUtils.isMiui()) {
            showOptEnabledState();
            return;
        }


        boolean hasOverlayPermission = PermissionUtils.hasOverlayPermission(this);
        boolean hasAllPermission = PermissionUtils.hasAllPermissions(this, PermissionNames.CALL_PERMISSIONS);

        if (hasOverlayPermission && hasAllPermission) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (RomUtils.isColorOs() && !PrefsStore.getInstance().getBoolean("key_open_opt", false)) {
                    showOptEnabledState();
                } else {
                    showRestoreReadyState();
                }
            } else {
                showRestoreReadyState();
            }
        } else {
            // Missing permissions also store key_overlay as false.
            PrefsStore.getInstance().putBoolean("key_overlay", false);
            showOverlayDisabledState();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On return from the permission page, FunctionOptActivity opens unless the device is both
        // FuntouchOS and API 29.
        if (requestCode == requestCodePermission) {
            if (!RomUtils.isFuntouchOs() || !RomUtils.isApi29()) {
                //跳转方案页
                openFunctionOpt(requestCodeFunctionOpt);
            }

        } else if (requestCode == requestCodeOptResult) {
            // The option screen closes this one only when, on M or later, battery optimizations
            // are ignored for the app and key_open_opt is true; otherwise the onResume that
            // follows the result refreshes the panel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionUtils.isIgnoringBatteryOptimizations(this) && PrefsStore.getInstance().getBoolean("key_open_opt", false)) {
                ToastHelper.getInstance().showToastTextSafe(getString(R.string.ai_video_save));
                finish();
            }
        }
    }

    /**
     * Plays the asset APNG once (loop limit 1) in the progress image; refreshState runs from
     * onAnimationEnd, so the first panel update waits for the animation to finish.
     */
    private void startCheckAnimation() {
        AssetStreamLoader assetSource = new AssetStreamLoader(this,"apng/wp_check_progress.png");
        FrameAnimationDrawable<APNGDecoder> drawable = new APNGDrawable(assetSource);
        drawable.setLoopLimit(1);
        imgCheckProgress.setImageDrawable(drawable);
        drawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationStart(Drawable drawable) {
                super.onAnimationStart(drawable);
            }

            @Override
            public void onAnimationEnd(Drawable drawable) {
                super.onAnimationEnd(drawable);
                refreshState();
            }
        });
    }

    /**
     * The first resume delays the animation by 500 ms through a Handler and falls back to a direct
     * refresh if posting throws; every later resume, such as after returning from another screen,
     * refreshes at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(firstResume){
            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startCheckAnimation();
                    }
                }, 500);
            } catch (Throwable throwable) {
                refreshState();
            }
        }
        else {
            refreshState();
        }

        firstResume = false;
    }

}
