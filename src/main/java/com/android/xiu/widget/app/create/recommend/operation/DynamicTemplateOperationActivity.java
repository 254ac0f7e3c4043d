/*
 * Runs a template editor screen that downloads the PAG animation named by the passed TemplateInfo,
 * overlays its image and text layers scaled from a 375 by 812 dp design, and loops it in a PAGView
 * while the user may swap its images. Each action button stores clickType and exports a second
 * copy of the composition to an mp4 on a background thread. When that finishes, clickType picks
 * one of these: save, wallpaper, lock screen, or one of two follow-up screens. Save, wallpaper and
 * lock screen first pass a reward-ad handler chain held in rewardController; its callbacks, the
 * event-bus subscribers and the permission screens all converge on onCallBack and
 * handleClickAction. clickType, resultPath and rewardController are shared by all these paths, so
 * an action must be chosen and exported before the handlers that read them run.
 */
package com.android.xiu.widget.app.create.recommend.operation;

import reward.ad.AdRequest;
import reward.ad.BaseAdHandler;
import reward.ad.ChainHandler;
import reward.ad.AdChainHandler;
import reward.ad.DownloadRewardAdHandler;
import reward.ad.HandlerFactory;
import reward.ad.WallPaperAdHandler;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.remote.ApiRepository;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.gesturelock.GestureLockSetActivity;
import com.android.xiu.widget.app.localfile.LocalPhotoSelectActivity;
import com.android.xiu.widget.app.setskin.SkinSetActivity;
import com.android.xiu.widget.core.keeplive.MainService;
import com.android.xiu.widget.model.entity.LeaveCount;
import com.android.xiu.widget.model.entity.TemplateInfo;
import com.android.xiu.widget.model.entity.TemplateLayerInfo;
import com.android.xiu.widget.model.entity.TemplateObjectInfo;
import com.android.xiu.widget.model.entity.UploadInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumProductionType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.model.enums.EnumVideoSetCallBackType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.widget.CommonImageDialog;
import com.android.xiu.widget.widget.LoadingDialog;
import com.android.xiu.widget.widget.PermissionGuideTipDialog1;
import com.android.xiu.widget.widget.RewardAdDialog;
import com.android.xiu.widget.widget.SuccessDialog;
import com.de.bzwidget.wallpager.VideoWallPaperService;
import com.de.bzwidget.wallpager.WallpaperUtil;
import com.jess.arms.mvp.c_2;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import ads.AdConfigManager;

import app.device.RomUtils;
import app.download.DownloadManager;
import app.download.WeakDownloadListener;
import app.event.WallPaperEvent;
import app.event.OpenVipEvent;
import app.event.ResultEvent;
import app.injection.DaggerDynamicTemplateOperationComponent;
import app.logging.LogReporter;
import app.order.OrderFlowController;
import app.permission.PhoneStoragePermission;
import app.session.GuideConfigStore;
import app.session.UserSession;
import app.template.TemplateOperationView;
import app.util.StringUtils;

import accessibility.AccessibilityController;

import debug.DebugLog;

import callback.AdRewardListener;
import app.listener.RequestCallback;
import callback.PermissionCallback;
import callback.UploadCallback;

import prefs.SpHelper;

import constants.PermissionConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.libpag.PAGFile;
import org.libpag.PAGView;
import org.simple.eventbus.Subscriber;

import app.callback.ResultCallback;

import permission.PermissionChecker;

import app.util2.AppExecutors;
import app.util2.DeviceInfo;
import utils.FileUtil;
import app.util2.GlideLoader;
import app.util2.Logger;
import app.util2.Md5Util;
import app.util2.OssUploader;
import app.util2.PagMp4Exporter;
import app.util2.ActivityHelper;
import app.util2.PrefsStore;
import app.util2.ScreenUtils;
import app.util2.StorageDirs;
import app.util2.ToastHelper;
import app.util2.VideoWallpaperHelper;

import com.jess.arms.di.component.AppComponent;

/**
 * 动态模板制作页
 */
public class DynamicTemplateOperationActivity extends BaseBzShowActivity<TemplateOperationPresenter> implements TemplateOperationView, ResultCallback<Integer, Integer> {
    /** The template download's listener: WeakDownloadListener holds it only weakly, and without this a collection drops its callbacks. */
    private WeakDownloadListener.Listener downloadListener;

    /**
     * Simple class name, prefixed to the trace and debug log lines so each line shows which screen
     * wrote it.
     */
    protected final String className = getClass().getSimpleName();
    @BindView(R.id.tv_we_chat_skin)
    TextView mTvWeChatSkin;
    @BindView(R.id.tv_text_lock_screen)
    TextView mTvTextLockScreen;
    /**
     * Built in onVideoReady for the last export and handed to the ad requests, the follow-up
     * screens and the presenter's wallpaper record.
     */
    private Video video;
    /**
     * Path of the last exported mp4; saving copies from it and the wallpaper and lock-screen paths
     * record it, so it stays null until the first export finishes.
     */
    private String resultPath;
    /**
     * Read from the launching intent's "data" extra; most methods check it for null, but
     * startComposeVideo dereferences it directly.
     */
    private TemplateInfo templateInfo;

    /**
     * Replaced on every showLoading call, so hideLoading and the progress updates only reach the
     * most recently created dialog.
     */
    private LoadingDialog loadingDialog;
    /**
     * Shown from onActivityResult when a controller permission is still missing; any later result
     * there dismisses it before checking again.
     */
    private PermissionGuideTipDialog1 permissionGuideDialog;
    /**
     * EnumVideoBtnClickType value of the last pressed action button. It is read long after the
     * click, after the export, inside permission and ad callbacks and in onActivityResult, so
     * pressing another button in between changes where those late results go.
     */
    private int clickType;
    private String uploadFilePath;
    /**
     * Copied from the ResultEvent flag or from OpenVipEvent.isUnSupport before a retry; when true,
     * the leave-count callback in onCallBack shows the ad tip without limit data.
     */
    private boolean rewardWatched;
    /**
     * Head of the reward-ad chain for the current action, rebuilt by downloadSaveVideo and both
     * showRewardAd methods; the event subscribers read its request progress and status.
     */
    private BaseAdHandler rewardController;
    /**
     * Local .pag path derived from the template URL hash; it is set before the download starts and
     * loaded twice in loadAndPlayPag.
     */
    private String pagFilePath;
    @BindView(R.id.pag_view)
    PAGView mPAGView;
    @BindView(R.id.rl_group)
    RelativeLayout mRlGroup;
    @BindView(R.id.ll_modify_image)
    LinearLayout mLlModifyImage;
    /**
     * Composition shown in mPAGView; its replaceable image count sizes the photo picker.
     */
    private PAGFile mainPagFile;
    /**
     * Second load of the same file, used only for export so the exporter never works on the
     * composition the view is playing; photo swaps are applied to both.
     */
    private PAGFile previewPagFile;
    /**
     * Last image layer view added by addLayerViews; earlier ones stay in mRlGroup but are no
     * longer referenced here.
     */
    private ImageView layerImageView;
    private TextView layerTextView;
    /**
     * Copied from the last layer of type 1, 3 or 4 in the list, so a template with several such
     * layers keeps only the last one here.
     */
    private TemplateObjectInfo templateObject;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component with this activity as the module
        // argument and injects the activity.
        DaggerDynamicTemplateOperationComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_dynamic_template_operation;
    }

    @Override
    public void initParms(Bundle parms) {
        // A missing extra leaves templateInfo null, which makes addLayerViews and downloadPagFile
        // do nothing.
        Intent intent = this.getIntent();
        templateInfo = (TemplateInfo) intent.getSerializableExtra("data");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The WeChat-skin and text-lock buttons show only on ROMs that RomUtils reports as needing
        // background or auto-start permission. The overlay views are built before the download
        // starts, so the layers appear while the animation is still loading.
        super.initData(savedInstanceState);
        if (RomUtils.requiresBackgroundPermission()) {
            mTvWeChatSkin.setVisibility(View.VISIBLE);
        } else {
            mTvWeChatSkin.setVisibility(View.GONE);
        }
        if (RomUtils.requiresAutoStartPermission()) {
            mTvTextLockScreen.setVisibility(View.VISIBLE);
        } else {
            mTvTextLockScreen.setVisibility(View.GONE);
        }
        //添加图层view
        addLayerViews();
        downloadPagFile();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the navigation bar once the base setup has run.
        hideSystemUi();
    }

    /**
     * Scales the 375 by 812 dp design to cover the screen: it starts from the width ratio and
     * switches to the height ratio when the width-scaled design would be shorter than the screen.
     * Example: if dpToPx(375) is 1125 and dpToPx(812) is 2436 on a 1080 by 2400 screen, the width
     * ratio is 0.96, 2436 × 0.96 = 2338.56 is below 2400, so 2400 / 2436 ≈ 0.985 is returned. On a
     * 1080 by 2300 screen 2338.56 is not below the height, so 0.96 stays.
     */
    private float getLayoutScale() {
        float screenScale1 = 1.0f * ScreenUtils.getMetricsWidth() / ScreenUtils.dpToPx(375);
        if (ScreenUtils.dpToPx(812) * screenScale1 < ScreenUtils.getScreenHeight(this)) {
            return 1.0f * ScreenUtils.getScreenHeight(this) / ScreenUtils.dpToPx(812);
        }
        return screenScale1;
    }

    /**
     * Returns half the overflow along the axis where the scaled design exceeds the screen, and
     * zero on the other axis. Continuing the getLayoutScale example, scale 0.985 gives a design
     * width of about 1108.6 px, so x = (1108.6 − 1080) / 2 = 14; scale 0.96 on the 2300 px screen
     * gives width 1080, so y = (2338.56 − 2300) / 2 = 19.
     */
    private Point getScreenOffset() {
        float scale = getLayoutScale();
        float tempScreenWidth = scale * ScreenUtils.dpToPx(375);
        float tempScreenHeight = scale * ScreenUtils.dpToPx(812);
        Point point = new Point(0, 0);
        if (tempScreenWidth > ScreenUtils.getMetricsWidth()) {
            point.x = (int) ((tempScreenWidth - ScreenUtils.getMetricsWidth()) / 2.0f);
        } else {
            point.y = (int) ((tempScreenHeight - ScreenUtils.getScreenHeight(this)) / 2.0f);
        }
        return point;
    }

    /**
     * Builds a text layer at the scaled layer size and position. Unlike addImageView it does not
     * subtract the screen offset, and the font size is passed unscaled. A null font colour keeps
     * the TextView default; any other value goes through Color.parseColor, which throws on a
     * string it cannot parse.
     */
    private TextView addTextView(TemplateLayerInfo layerInfo) {
        Logger.info("trace", " -> addTextView");
        TextView textView = new TextView(this);
        float scale = getLayoutScale();
        Logger.info("trace", " -> layoutParams : scale " + scale);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ScreenUtils.dpToPx(layerInfo.getWidth() * scale),
                ScreenUtils.dpToPx(layerInfo.getLength() * scale));
        layoutParams.setMargins(ScreenUtils.dpToPx(layerInfo.getxCoord() * scale),
                ScreenUtils.dpToPx(layerInfo.getyCoord() * scale), 0, 0);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(layerInfo.getFontSize());
        if (layerInfo.getFontColor() != null) {
            textView.setTextColor(Color.parseColor(layerInfo.getFontColor()));
        }
        textView.setRotation(layerInfo.getAngle());
        // One line with a trailing ellipsis, so longer text is cut off inside the fixed box
        // instead of growing it.
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setText(layerInfo.getText());
        return textView;
    }

    /**
     * Builds an image layer at the scaled size. Layers at least 375 by 812 dp count as
     * full-screen: they keep their scaled coordinates and are centre-cropped. Smaller layers are
     * shifted by getScreenOffset to line up with the part of the design left on screen; with an x
     * offset of 14 px, scale 0.985 and dpToPx multiplying by 3, a layer at 20 dp lands at 59 − 14
     * = 45 px.
     */
    private ImageView addImageView(TemplateLayerInfo layerInfo) {
        Logger.info("trace", " -> addImageView");
        ImageView imageView = new ImageView(this);
        float scale = getLayoutScale();
        Logger.info("trace", " -> layoutParams : scale " + scale);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ScreenUtils.dpToPx(layerInfo.getWidth() * scale),
                ScreenUtils.dpToPx(layerInfo.getLength() * scale));
        Point point = getScreenOffset();
        if (layerInfo.getWidth() >= 375 && layerInfo.getLength() >= 812) {
            layoutParams.setMargins(ScreenUtils.dpToPx(layerInfo.getxCoord() * scale),
                    ScreenUtils.dpToPx(layerInfo.getyCoord() * scale), 0, 0);
        } else {
            layoutParams.setMargins(ScreenUtils.dpToPx(layerInfo.getxCoord() * scale) - point.x,
                    ScreenUtils.dpToPx(layerInfo.getyCoord() * scale) - point.y, 0, 0);
        }
        imageView.setLayoutParams(layoutParams);
        imageView.setRotation(layerInfo.getAngle());
        if (layerInfo.getWidth() >= 375 && layerInfo.getLength() >= 812) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        GlideLoader.loadCenterCropImage(imageView, layerInfo.getImgUrl());
        return imageView;
    }

    private void openPhotoSelect(int numImages) {
        // The picker's result returns to onActivityResult under request 292, capped at the given
        // number of images.
        Intent intent = new Intent(DynamicTemplateOperationActivity.this, LocalPhotoSelectActivity.class);
        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", numImages);
        startActivityForResult(intent, 292);
    }

    private void downloadPagFile() {
        // Does nothing without a template or a PAG URL. The file name is the MD5 hex of the URL,
        // so the same template always downloads to the same path in the video root directory.
        if (templateInfo != null && templateInfo.getPagFileUrl() != null) {
            showLoading();
            pagFilePath = StorageDirs.getVideoRootDir(this) + File.separator
                    + Md5Util.md5Hex(templateInfo.getPagFileUrl()) + ".pag";
            DownloadManager.getInstance().startDownload(templateInfo.getPagFileUrl(), pagFilePath, new WeakDownloadListener(downloadListener = new WeakDownloadListener.Listener() {
                // Rewrites the loading message with the percentage, for example 加载中42%.
                private void showProgress(final int progress) {
                    if (loadingDialog != null) {
                        loadingDialog.setMessage("加载中" + progress + "%");
                    }
                }

                @Override
                public void onDownloaded(long totalSize) {
                    // A finished download hides the loading dialog and starts playback; progress
                    // and failure below are posted to the UI thread.
                    Logger.info("trace", className + " -> onCompleted");
                    hideLoading();
                    loadAndPlayPag();
                }

                @Override
                public void onDownloadFailed(Exception error) {
                    runOnUiThread(() -> {
                        hideLoading();
                        ToastHelper.getInstance().showToastTextSafe("网络异常，请稍后再试！");
                    });
                }

                @Override
                public void onDownloading(int progress) {
                    runOnUiThread(() -> showProgress(progress));
                }
            }));

        }
    }

    private void loadAndPlayPag() {
        // Any load or play error is only printed and leaves the compositions null; the
        // modify-image button then stays inert because it checks mainPagFile.
        try {
            mainPagFile = PAGFile.Load(pagFilePath);
            previewPagFile = PAGFile.Load(pagFilePath);
            if (mPAGView != null) {
                mPAGView.setComposition(mainPagFile);
                // A repeat count of 0 makes the PAGView loop the animation until stopped.
                mPAGView.setRepeatCount(0);
                mPAGView.setScaleMode(1);
                mPAGView.play();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void addLayerViews() {
        // Clears the overlay group and adds one view per layer in list order, so later layers draw
        // on top. Types 1 and 4 become images recorded in templateObject, type 2 an unrecorded
        // image, type 3 a text view recorded in templateObject; any other type is skipped. A null
        // or empty list leaves the group untouched.
        if (this.templateInfo != null && this.templateInfo.getLayerList() != null && this.templateInfo.getLayerList().size() > 0) {
            mRlGroup.removeAllViews();
            List<TemplateLayerInfo> layerList = this.templateInfo.getLayerList();
            for (TemplateLayerInfo layerInfo : layerList) {
                if (layerInfo.getLayerType() == 1 || layerInfo.getLayerType() == 4) {
                    layerImageView = addImageView(layerInfo);
                    mRlGroup.addView(layerImageView);
                    templateObject = TemplateObjectInfo.copyFromInfo(layerInfo);
                    templateObject.setImageView(layerImageView);
                } else if (layerInfo.getLayerType() == 2) {
                    layerImageView = addImageView(layerInfo);
                    mRlGroup.addView(layerImageView);
                } else if (layerInfo.getLayerType() == 3) {
                    layerTextView = addTextView(layerInfo);
                    mRlGroup.addView(layerTextView);
                    templateObject = TemplateObjectInfo.copyFromInfo(layerInfo);
                    templateObject.setTextView(layerTextView);
                }
            }
        }
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    private void hideSystemUi() {
        // Lets content lay out behind a hidden navigation bar; the sticky immersive flag lets a
        // swipe reveal it only temporarily.
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
    }

    public void showLoading() {
        // Creates a fresh dialog on every call without dismissing the previous one; errors are
        // only printed.
        try {
            loadingDialog = new LoadingDialog(this, "");
            loadingDialog.show();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void hideLoading() {
        // Does nothing when no dialog exists or it is already hidden; errors are only printed.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_save_album, R.id.tv_set_wallpage, R.id.tv_set_lock_screen, R.id.tv_we_chat_skin,
            R.id.tv_text_lock_screen, R.id.ll_modify_image})
    public void onViewClicked(View view) {
        // Every action button stores its click type and starts the same export pipeline; only the
        // stored type differs. The modify-image button is ignored until the main composition has
        // loaded, and the picker limit is that composition's number of replaceable images.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save_album:
                clickType = EnumVideoBtnClickType.保存相册.getValue();
                set();
                break;
            case R.id.tv_set_wallpage:
                clickType = EnumVideoBtnClickType.设壁纸.getValue();
                set();
                break;
            case R.id.tv_set_lock_screen:
                clickType = EnumVideoBtnClickType.设锁屏.getValue();
                set();
                break;
            case R.id.tv_we_chat_skin:
                clickType = EnumVideoBtnClickType.设微信皮肤.getValue();
                set();
                break;
            case R.id.tv_text_lock_screen:
                clickType = EnumVideoBtnClickType.设文字锁屏.getValue();
                set();
                break;
            case R.id.ll_modify_image:
                if (mainPagFile != null) {
                    openPhotoSelect(mainPagFile.numImages());
                }
                break;
        }
    }

    private void set() {
        // The click is logged before the export, so a failed export is still counted as a click.
        saveUserActionClick();
        startComposeVideo();
    }

    // 开始合成视频
    private void startComposeVideo() {
        // The mp4 name comes from the same URL hash as the .pag file, so every export of a
        // template overwrites one file in the video root directory.
        showLoading();
        Logger.info("trace", " 合成 start");
        String videoPath = StorageDirs.getVideoRootDir(this) + File.separator + Md5Util.md5Hex(templateInfo.getPagFileUrl()) + ".mp4";
        // 在后台线程中导出视频
        AppExecutors.executeInBackground(() -> composeVideoAsync(videoPath));
    }

    // 异步合成视频的操作
    private void composeVideoAsync(String videoPath) {
        // Runs on the background thread. onVideoReady is posted to the UI thread with the same
        // path once exportPagFile returns; a failed export only hides the loading and says so.
        boolean exported = PagMp4Exporter.getInstance().exportPagFile(previewPagFile, videoPath, this::onMakingProgress);
        Logger.info("trace", " 合成 end");
        if (!exported) {
            runOnUiThread(() -> {
                hideLoading();
                ToastHelper.getInstance().showToastTextSafe("合成失败");
            });
            return;
        }
        runOnUiThread(() -> onVideoReady(videoPath));
    }

    // 更新制作进度
    private void onMakingProgress(Float progress) {
        // Called by the exporter off the UI thread, so it only logs and posts the dialog update.
        Logger.info("trace", className + " -> progress : " + progress);
        runOnUiThread(() -> updateMakingProgress(progress));
    }

    // 更新制作进度
    private void updateMakingProgress(Float progress) {
        if (loadingDialog != null) {
            // The progress is treated as a fraction and truncated: 0.457 becomes 制作中45%.
            loadingDialog.setMessage("制作中" + (int) (progress * 100) + "%");
        }
    }

    // 视频制作完成后的回调方法
    private void onVideoReady(String videoPath) {
        // Runs on the UI thread after a successful export. It records the path in video and
        // resultPath, then branches on clickType: save, wallpaper and lock screen go through a
        // reward-ad check, while the WeChat skin and text lock screen open their setting screens
        // at once. Any other clickType only hides the loading.
        hideLoading(); // 隐藏加载状态
        video = new Video();
        video.setVideoUrl(videoPath);
        video.setName("动态模版壁纸");
        video.setId((int) System.currentTimeMillis() / 1000);
        video.setLocalUrl(videoPath);
        resultPath = videoPath;

        if (clickType == EnumVideoBtnClickType.保存相册.getValue()) {
            downloadSaveVideo(video);
        } else if (clickType == EnumVideoBtnClickType.设壁纸.getValue()) {
            showRewardAdForWallpaper(video);
        } else if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
            showRewardAdForLockScreen(video);
        } else if (clickType == EnumVideoBtnClickType.设微信皮肤.getValue()) {
            jumpToSkinSetting(video);
        } else if (clickType == EnumVideoBtnClickType.设文字锁屏.getValue()) {
            jumpToGestureLockSetting(video);
        }
    }

    private void saveUserActionClick() {
        String click_location = "set_lock_screen";
        // Save maps to download_local, lock screen to set_lock_screen, and every other type,
        // including the skin and text lock buttons, to set_desktop; nothing is logged without a
        // template.
        if (clickType == EnumVideoBtnClickType.保存相册.getValue()) {
            click_location = "download_local";
        } else if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
            click_location = "set_lock_screen";
        } else {
            click_location = "set_desktop";
        }
        if (templateInfo != null) {
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click").buildProperties("page_name", "TemplateOperationActivity")
                    .buildProperties("click_location", click_location).buildProperties("biz_id", templateInfo.getId()).buildProperties("biz_type", 4));
        }

    }

    @Subscriber
    public void onEventMainThread(ResultEvent result) {
        Logger.info("trace", className + " -> WatchAdEvent");
        DebugLog.write(className + " -> onEventMainThread -> WatchAdEvent");
        // Events arriving within 200 ms of the last fully handled one are dropped. Request
        // progress 1 is consumed by resetting it to 0 with no action; progress 2 is reset, the
        // controller disabled and the action run. Only other progress values reach the status and
        // VIP checks below.
        long now = System.currentTimeMillis();
        if (now - lastEventTime < 200) {
            return;
        }
        if (rewardController != null) {
            if (rewardController.getRequest() != null && rewardController.getRequest().getProgress() == 1) {
                rewardController.getRequest().setProgress(0);
            } else if (rewardController.getRequest() != null && rewardController.getRequest().getProgress() == 2) {
                rewardController.getRequest().setProgress(0);
                rewardController.setEnabled(false);
                this.onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
            } else {
                // A null event counts as supported and passes this check; it then leaves
                // rewardWatched unchanged and, with ads off, runs nothing.
                if (rewardController.isStatusUnchanged() && (result == null || result.isSupported())) {
                    // VIP-exclusive templates never reach the ad path: a true flag runs the
                    // action, anything else opens the membership dialog whose confirm button
                    // starts an order with the wallpaper order source.
                    if (templateInfo != null && templateInfo.isVipExclusive()) {
                        hideLoading();
                        if (result != null && result.isFlag()) {
                            this.onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                        } else {
                            CommonImageDialog commonImageDialog = new CommonImageDialog(this, R.mipmap.dialog_open_vip_congratulation,
                                    "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                                @Override
                                public void onConfirm() {
                                    Logger.info("trace", className + " -> CommonImageDialog onSure");
                                    new OrderFlowController(DynamicTemplateOperationActivity.this).startOrder(EnumOrderFrom.设壁纸.getCode());
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                            commonImageDialog.show();
                        }
                        return;
                    }
                    // With ads on and the reward unlocked, the event flag is recorded, an
                    // AdChainHandler becomes the next link and the check is retried. With ads on
                    // and no unlocked reward, the action runs. With ads off, only a non-null event
                    // that is not enabled runs the action.
                    if (AdConfigManager.getInstance().isAdvertisShown()) {
                        if (rewardController.isRewardUnlocked()) {
                            if (result != null) {
                                rewardWatched = result.isFlag();
                            }
                            rewardController.setNext(new AdChainHandler());
                            rewardController.retry();
                        } else {
                            this.onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                        }
                    } else if (result != null) {
                        if (!result.isEnabled()) {
                            this.onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                        }
                    }
                }
            }
        }
        // Written only when the method runs to its end, so the VIP branch, which returns early,
        // does not start the 200 ms window.
        lastEventTime = System.currentTimeMillis();
    }

    /**
     * Zero until the first ResultEvent is fully handled, so the first event is never dropped.
     */
    long lastEventTime;

    @Subscriber
    public void onEventMainThread(WallPaperEvent result) {
        // Any wallpaper event counts as success; the event's content is not read.
        Logger.info("trace", className + " -> onEventMainThread -> WallPaperEvent");
        DebugLog.write(className + " -> onEventMainThread -> WallPaperEvent");
        setWpSuccess();
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent result) {
        Logger.info("trace", className + " -> OpenVipEvent");
        DebugLog.write(className + " -> onEventMainThread -> " + result.toString());
        // A successful purchase runs the pending action; otherwise nothing happens unless ads are
        // on. The progress 1/2 handling matches the ResultEvent handler, but here the retry
        // appends the AdChainHandler rather than setting it as the next link.
        if (result.isSuccessed()) {
            this.onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
        } else {
            if (AdConfigManager.getInstance().isAdvertisShown()) {
                // With ads on, VIP-exclusive templates stop here: isUnSupport runs the action,
                // otherwise the membership dialog opens.
                if (templateInfo != null && templateInfo.isVipExclusive()) {
                    hideLoading();
                    if (result.isUnSupport()) {
                        this.onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                    } else {
                        CommonImageDialog commonImageDialog = new CommonImageDialog(this, R.mipmap.dialog_open_vip_congratulation,
                                "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                            @Override
                            public void onConfirm() {
                                Logger.info("trace", className + " -> CommonImageDialog onSure");
                                new OrderFlowController(DynamicTemplateOperationActivity.this).startOrder(EnumOrderFrom.设壁纸.getCode());
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        commonImageDialog.show();
                    }
                    return;
                }
                // The progress checks only run when the controller exists, its status is unchanged
                // and the reward is unlocked; in any other state the action runs directly.
                if (rewardController != null && rewardController.isStatusUnchanged() && rewardController.isRewardUnlocked()) {
                    if (rewardController.getRequest() != null && rewardController.getRequest().getProgress() == 1) {
                        rewardController.getRequest().setProgress(0);
                    } else if (rewardController.getRequest() != null && rewardController.getRequest().getProgress() == 2) {
                        rewardController.getRequest().setProgress(0);
                        rewardController.setEnabled(false);
                        this.onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                    } else {
                        rewardWatched = result.isUnSupport();
                        rewardController.appendHandler(new AdChainHandler());
                        rewardController.retry();
                    }
                } else {
                    this.onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                }
            }
        }
    }

    private void downloadSaveVideo(Video video) {
        // Starts the reward check for saving: the request carries this activity, which implements
        // ResultCallback, and the save order source, and HandlerFactory builds the next link from
        // whether the download handler needs an ad. Nothing is returned; the outcome reaches this
        // activity through onCallBack and the subscribers.
        DebugLog.write(className + "-> downloadSave -> video -> " + video.toString());
        AdRequest request = new AdRequest(this, video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.保存本地.getCode(), EnumTabType.二维码壁纸.getValue(), this);
        rewardController = new DownloadRewardAdHandler(null, request);
        ChainHandler chainHandler = HandlerFactory.create(rewardController.needWatchAd(), true);
        rewardController.setNext(chainHandler);
        rewardController.startCheck();
    }

    private void onDownloadSuccess() {
        // Copies the last export into the album directory as the template name followed by the
        // current millis and .mp4, so repeated saves get distinct names. The copy runs on the
        // calling thread; the scan and success popup follow 300 ms later.
        String downloadPath = null;
        if (templateInfo != null) {
            downloadPath = StorageDirs.getAlbumDir(GlobalApp.c()) + File.separator + templateInfo.getName() + System.currentTimeMillis() + ".mp4";
        } else {
            downloadPath = StorageDirs.getAlbumDir(GlobalApp.c()) + File.separator + System.currentTimeMillis() + ".mp4";
        }
        Logger.info("trace", className + " -> downloadSuccess : " + downloadPath);
        FileUtil.copyFileStreamsByPath(resultPath, downloadPath);
        String finalDownloadPath = downloadPath;
        AppExecutors.runOnMainDelayed(() -> onSavedToAlbum(finalDownloadPath), 300L);
    }

    private void onSavedToAlbum(String downloadPath) {
        // Passes the copy to VideoWallpaperHelper.scanMediaFile, shows the success popup and logs
        // status 1, which also calls reportFreeCount.
        hideLoading();
        VideoWallpaperHelper.scanMediaFile(this, downloadPath);
        ToastHelper.getInstance().showInfoPopup(this, "保存相册成功");
        saveUserActionLogForSet(1, "");
    }

    //设置壁纸
    private void setWallPaper() {
        // Success is not reported here. It arrives through the WallPaperEvent subscriber or
        // onActivityResult request 260, both ending in setWpSuccess. Requires resultPath to name
        // an existing file; otherwise the failure path runs.
        Logger.info("trace", " -> setWallPaper");
        try {
            // Set before the attempt; setWallPaperFailed and the request 260 result both clear it
            // again.
            GuideConfigStore.getInstance().setGuideDismissed(true);
            if (StringUtils.isNotBlank(resultPath) && FileUtil.fileExists(resultPath)) {
                Logger.info("trace", "WallpaperUtil.setWallPaper()");
                if (RomUtils.isFuntouchOs()) {
                    SpHelper.putBoolean("sp_set_wallpaper_ex", true);
                }
                // Both flags are written false on every attempt that reaches WallpaperUtil.
                SpHelper.putBoolean("wallpaper_is_set_auto", false);
                SpHelper.putBoolean("wallpaper_is_set_time_wallpaper", false);
                WallpaperUtil.setWallPaper(this, resultPath);
            } else {
                setWallPaperFailed();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            setWallPaperFailed();
        } finally {
            // The finally block hides the loading on every path, including a caught failure.
            runOnUiThread(this::hideLoading);
        }
    }

    //壁纸设置失败
    private void setWallPaperFailed() {
        // Undoes the flags set by setWallPaper, posts the failure toast through a static method
        // and logs status 2 with the reason 设置失败.
        Logger.info("trace", className + " -> setWallPaperFailed");
        DebugLog.write(className + " -> setWallPaperFailed");
        runOnUiThread(DynamicTemplateOperationActivity::showSetFailedToast);
        GuideConfigStore.getInstance().setGuideDismissed(false);
        if (RomUtils.isFuntouchOs()) {
            SpHelper.putBoolean("sp_set_wallpaper_ex", false);
        }
        saveUserActionLogForSet(2, "设置失败");
    }

    private static void showSetFailedToast() {
        ToastHelper.getInstance().showToastTextSafe("设置失败");
    }

    //壁纸设置成功
    private void setWpSuccess() {
        // Reached from the WallPaperEvent subscriber and from request 260. It writes resultPath
        // into the current_wallpaper_path file under the video root, shows the popup, logs
        // success, clears the FuntouchOS flag and asks the presenter to store the video record. A
        // null resultPath skips only the file write.
        Logger.info("trace", className + " -> setWpSuccess");
        DebugLog.write(className + " -> setWpSuccess");
        if (resultPath != null) {
            String dir = StorageDirs.getVideoRootDir(this) + File.separator + "current_wallpaper_path";
            File wallpaperTxtPath = new File(dir);
            FileUtil.writeStringToFile(wallpaperTxtPath, resultPath);
        }
        // The format argument is empty, so a placeholder in the string resource is filled with
        // nothing.
        String successInfo = String.format(getString(R.string.wallpaper_set_auto_successfully), "");
        ToastHelper.getInstance().showInfoPopup(this, successInfo);
        saveUserActionLogForSet(1, "");
        if (RomUtils.isFuntouchOs()) {
            SpHelper.putBoolean("sp_set_wallpaper_ex", false);
        }
        if (mPresenter != null) {
            mPresenter.saveWallpaperVideoDb(video, resultPath, 0);
        }
    }

    public void saveUserActionLogForSet(int status, String failReason) {
        // Status 1 is success and also calls ApiRepository.reportFreeCount before logging; 2 is
        // failure with a reason such as 取消广告弹窗 or 权限未全部开启. The set_type mapping matches
        // saveUserActionClick, and nothing is logged without a template.
        if (status == 1) {
            ApiRepository apiRepository = new ApiRepository();
            apiRepository.reportFreeCount();
        }
        String set_type = "set_lock_screen";
        if (clickType == EnumVideoBtnClickType.保存相册.getValue()) {
            set_type = "download_local";
        } else if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
            set_type = "set_lock_screen";
        } else {
            set_type = "set_desktop";
        }
        if (templateInfo != null) {
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("resource_set").buildProperties("biz_id", templateInfo.getId())
                    .buildProperties("biz_type", 4).buildProperties("set_type", set_type).buildProperties("set_status", status).buildProperties("failure_reason", failReason));
        }
    }

    // 用当前系统壁纸覆盖锁屏
    private static void applyLockScreenBitmap() {
        // Runs on a background thread. It deletes the stored image lock-screen path file, then
        // copies the current system wallpaper bitmap to the lock screen. The cast assumes a
        // BitmapDrawable; any other drawable throws ClassCastException, which the catch turns into
        // closing the video wallpaper service with argument 2.
        String lockPath = StorageDirs.getVideoRootDir(GlobalApp.c()) + File.separator + "current_image_lock_screen_path";
        if (FileUtil.fileExists(lockPath)) {
            FileUtil.deletePath(lockPath);
        }
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(GlobalApp.c());
            Drawable wallpaperDrawable = wallpaperManager.getDrawable();
            Bitmap wallpaperBitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
            // WallpaperManager.setBitmap with a FLAG_LOCK target exists from API 24, so older
            // devices skip the lock-screen write.
            if (RomUtils.isApi24Plus()) {
                WallpaperManager.getInstance(GlobalApp.c()).setBitmap(wallpaperBitmap, null, true, WallpaperManager.FLAG_LOCK);
            }
        } catch (Exception e) {
            e.printStackTrace();
            VideoWallPaperService.closeWallpaper(GlobalApp.c(), 2);
        }
    }

    // 锁屏设置成功
    private void setLockScreenSuccess() {
        // Records resultPath in the current_lock_screen_path file, marks the lock screen as set
        // while clearing the interaction and replace modes, starts MainService, shows the success
        // dialog and logs success. The posted onSetSuccessDialog then starts the background bitmap
        // copy.
        Logger.info("trace", className + " -> setLockScreenSuccess : " + resultPath);
        hideLoading();
        String dir = StorageDirs.getVideoRootDir(this) + File.separator + "current_lock_screen_path";
        File currenLockScreenTxtPath = new File(dir);
        FileUtil.writeStringToFile(currenLockScreenTxtPath, resultPath);
        SpHelper.putBoolean("sp_has_lock_screen", true);
        SpHelper.putBoolean("wallpaper_is_set_interaction_lockscreen", false);
        SpHelper.putBoolean("wallpaper_is_set_replace_lockscreen", false);
        MainService.enableAndStart();
        new SuccessDialog(this, "设置成功", null).show();
        saveUserActionLogForSet(1, "");
        runOnUiThread(() -> onSetSuccessDialog());
    }

    private void onSetSuccessDialog() {
        // With no presenter attached the whole step is skipped, so the system wallpaper is not
        // copied to the lock screen.
        if (mPresenter != null) {
            new SuccessDialog(this, "设置成功", null).show();
            applyLockScreenBitmapAsync();
        }
    }

    // 异步执行壁纸设置
    public void applyLockScreenBitmapAsync() {
        AppExecutors.executeInBackground(DynamicTemplateOperationActivity::applyLockScreenBitmap);
    }

    private void showAdTip(boolean hasData, int count) {
        try {
            // While the sp_has_shown_reward_dialog preference is false, a RewardAdDialog titled
            // for the current action is shown; confirming dispatches the click to the reward
            // controller and cancelling logs a failure. Once the preference is true, the click is
            // dispatched directly with no dialog.
            Logger.info("trace", className + " -> showAdTip");
            DebugLog.writeTagged("trace", className + " -> showAdTip");
            if (!PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                // Save maps to 保存图片, lock screen to 设锁屏, and every other click type to 设壁纸.
                String pageName = "设壁纸";
                if (clickType == EnumVideoBtnClickType.保存相册.getValue()) {
                    pageName = "保存图片";
                } else if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                    pageName = "设锁屏";
                }
                RewardAdDialog rewardAdDialog = new RewardAdDialog(this, pageName, hasData, count, new AdRewardListener() {
                    @Override
                    public void cancel() {
                        saveUserActionLogForSet(2, "取消广告弹窗");
                    }

                    @Override
                    public void sure() {
                        // 激励视频
                        if (rewardController != null) {
                            rewardController.dispatchClick();
                        }
                    }
                });
                if (!rewardAdDialog.isShowing()) {
                    rewardAdDialog.show();
                }
            } else {
                if (rewardController != null) {
                    rewardController.dispatchClick();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void callShowAdTip(DynamicTemplateOperationActivity dynamicTemplateOperationActivity, boolean hasData, int count) {
        // These static accessors let the anonymous callbacks below reach this activity's private
        // members.
        dynamicTemplateOperationActivity.showAdTip(hasData, count);
    }

    private static int getClickType(DynamicTemplateOperationActivity dynamicTemplateOperationActivity) {
        return dynamicTemplateOperationActivity.clickType;
    }

    private static boolean isRewardWatched(DynamicTemplateOperationActivity dynamicTemplateOperationActivity) {
        return dynamicTemplateOperationActivity.rewardWatched;
    }

    @Override
    public void onError(Throwable error) {
        c_2.d(this, error);
    }

    // 跳转微信皮肤
    private void jumpToSkinSetting(Video video) {
        // Passes the exported Video as the "data" extra; no ad check or permission step runs for
        // this action.
        Logger.info("trace", className + " -> jumpToSkinSetting");
        DebugLog.write(className + " -> jumpToSkinSetting");
        try {
            hideLoading();
            Intent intent = new Intent(this, SkinSetActivity.class);
            intent.putExtra("data", video);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 跳转锁屏文字设置
    private void jumpToGestureLockSetting(Video video) {
        Logger.info("trace", className + " -> jumpToSkinSetting");
        DebugLog.write(className + " -> jumpToSkinSetting");
        try {
            // Like the skin screen, the text lock screen gets the exported Video as "data" with no
            // ad or permission step.
            hideLoading();
            Intent intent = new Intent(this, GestureLockSetActivity.class);
            intent.putExtra("data", video);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubmitStart() {
        hideLoading();
        ToastHelper.getInstance().showToastTextSafe("作品发布成功，可以在我的作品中查看");
    }

    @Override
    public void onSubmitFinish() {
        Logger.info("trace", className + " -> getAuthFailed");
        ToastHelper.getInstance().showToastTextSafe("网络异常，请稍后再试！");
        hideLoading();
    }

    @Override
    public void onSubmitSuccess(String errMsg) {
        hideLoading();
        ToastHelper.getInstance().showToastTextSafe(errMsg);
    }

    @Override
    public void onSubmitError(int code, String message, String data) {
        Logger.info("trace", className + " -> onMattingSuccess url : " + data);
    }

    @Override
    public void onUploadError(int code, String message, String url) {

    }

    @Override
    public void onUploadInfoReceived(UploadInfo upload) {
        // Uploads uploadFilePath with the credentials and object name from the upload info; a
        // blank path makes the whole method do nothing. Success asks the presenter to save the
        // record with the returned media ID, and failure shows the network toast and hides the
        // loading.
        Logger.info("trace", className + " -> getImageAuthSuccess : " + upload.toString());
        if (StringUtils.isNotBlank(uploadFilePath)) {
            OssUploader.getInstance().initClient(upload.getEndpoint(), upload.getAccessKeyId(), upload.getAccessKeySecret(),
                    upload.getSecurityToken(), upload.getBucketName(), upload.getObjectName());
            OssUploader.getInstance().uploadAsync(uploadFilePath, new UploadCallback() {
                @Override
                public void onProgress(final int progress) {
                    // Only values from 1 to 100 update the dialog, and the number itself is not
                    // shown: the label is 发布中 for local video creation and 处理中 otherwise.
                    if (progress > 0 && progress <= 100) {
                        try {
                            runOnUiThread(() -> updateMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                private void updateMessage() {
                    if (loadingDialog != null) {
                        loadingDialog.setMessage(getClickType(DynamicTemplateOperationActivity.this) == EnumVideoBtnClickType.本地视频创作.getValue() ? "发布中" : "处理中");
                    }
                }

                @Override
                public void onSuccess() {
                    try {
                        Logger.info("trace", className + " -> onSuccess : ");
                        if (mPresenter != null) {
                            mPresenter.saveCheckVideo(EnumProductionType.复合模板壁纸.getValue(), upload.getMediaId(), "", null, 0, 0,
                                    null, UserSession.getInstance().getNickName(), "", 0,
                                    0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure() {
                    ToastHelper.getInstance().showToastTextSafe("网络异常，请稍后再试！");
                    hideLoading();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 292) { // 选文件
            // Request 292 is the photo picker. A cancelled pick or an empty list changes nothing.
            if (resultCode != RESULT_OK || data == null) {
                return;
            }
            try {
                ArrayList<String> selectPhotoList = data.getStringArrayListExtra("key_widget_select_photo_list");
                if (selectPhotoList != null && selectPhotoList.size() > 0) {
                    Logger.info("trace", className + " -> select photo : " + selectPhotoList.get(0));
                    // 替换图
                    PagMp4Exporter.getInstance().replaceImages(mainPagFile, selectPhotoList);
                    // Both compositions get the new images so the next export matches the preview;
                    // resetting the composition makes the view redraw with them.
                    PagMp4Exporter.getInstance().replaceImages(previewPagFile, selectPhotoList);
                    mPAGView.setComposition(mainPagFile);
                    mPAGView.play();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (requestCode == 260) {
            try {
                // Request 260 counts as success when the app's video wallpaper service or the
                // Xiaomi wallpaper is running, whatever the resultCode.
                GuideConfigStore.getInstance().setGuideDismissed(false);
                if (VideoWallPaperService.isVideoWallpaperRunning(this) ||
                        WallpaperUtil.isXiaoMiWallPaperRunning(this)) {
                    setWpSuccess();
                } else {
                    setWallPaperFailed();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            // Every other request code lands here, and unless the pending action is a save, each
            // runs this lock-screen re-check. That
            // includes 263 and 111 from the storage settings intents and 998 from
            // ActivityHelper.openPermissionPage. Storage must be granted and all three controller
            // permissions present. If they are, the opening flags are cleared and the lock screen
            // is marked set; if not, the guide dialog is shown.
            try {
                if (permissionGuideDialog != null) {
                    if (permissionGuideDialog.isShowing()) {
                        permissionGuideDialog.dismiss();
                    }
                }

                // This branch also handles 263 and 111 from the storage settings intents and 998
                // from the permission page; storage is checked first for all of them.
                boolean hasPhoneStorage = PermissionChecker.hasPermissions(this, PermissionConstants.PermissionKeys.STORAGE);
                if (!hasPhoneStorage) {
                    ToastHelper.getInstance().showToastText("请授予读写外部存储权限");
                    return;
                }
                // Saving only needs storage, so a save returns here; the controller check below
                // runs for every other click type.
                if (clickType == EnumVideoBtnClickType.保存相册.getValue()) {
                    return;
                }
                AccessibilityController.getInstance().setClickType(EnumVideoBtnClickType.设锁屏.getValue());
                boolean isOpenSuccess = false;
                if (RomUtils.isHuaweiOrHonor()) {
                    // On Huawei or Honor devices the main thread waits 400 ms before reading the
                    // permissions.
                    AppExecutors.sleepQuietly(400L);
                }
                Boolean isGotoPermission = isGotoPermissionGuide();
                isOpenSuccess = !isGotoPermission;
                if (!isOpenSuccess) {
                    // The dialog's dismiss logs a failure with 权限未全部开启; its deny callback does
                    // nothing.
                    permissionGuideDialog = new PermissionGuideTipDialog1(this, new PermissionCallback() {

                        @Override
                        public void onDeny(List<String> permissions, int requestCode) {

                        }

                        @Override
                        public void onDismiss() {
                            saveUserActionLogForSet(2, "权限未全部开启");
                        }
                    });
                    permissionGuideDialog.show();
                } else {
                    PrefsStore.getInstance().remove("sp_is_opening");
                    PrefsStore.getInstance().remove("sp_has_opened_all");
                    setLockScreenSuccess();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isGotoPermissionGuide() {
        // Returns true when any of the popup, float-window or display permissions reported by
        // AccessibilityController is missing, and false only when all three are present.
        boolean hasPopup, hasFloat, hasInstall;
        hasPopup = AccessibilityController.getInstance().hasPopupPermission();
        hasFloat = AccessibilityController.getInstance().hasFloatWindowPermission();
        hasInstall = AccessibilityController.getInstance().hasDisplayPermission();
        if (!hasPopup || !hasFloat || !hasInstall) {
            return true;
        }
        return false;
    }

    private void handleClickAction() {
        // Performs the pending action once the ad or VIP gate lets it through. Save copies the
        // export, asking for storage first when the controller lacks basic permission; wallpaper
        // calls setWallPaper; lock screen goes through checkPermissionAndSet. The skin and text
        // lock types do nothing here, since onVideoReady already opened their screens.
        if (clickType == EnumVideoBtnClickType.保存相册.getValue()) {
            if (!AccessibilityController.getInstance().hasBasicPermission()) {
                PermissionChecker.with(this).runtime().permission(PermissionConstants.PermissionKeys.STORAGE).onGranted(this::onSavePermissionGranted).onDenied(this::onPermissionGrantedForSave).start();
            } else {
                onDownloadSuccess();
            }
        } else if (clickType == EnumVideoBtnClickType.设壁纸.getValue()) {
            setWallPaper();
        } else if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
            AccessibilityController.getInstance().setClickType(EnumVideoBtnClickType.设锁屏.getValue());
            checkPermissionAndSet();
        }
    }

    private void onSavePermissionGranted(List<String> permissions) {
        // Granted branch of the save storage request.
        onDownloadSuccess();
    }

    private void onPermissionGrantedForSave(List<String> failedPermissions) {
        // Runs from the denied branch of the save storage request. If storage is permanently
        // denied, it opens the settings intent for request 263 and then the guide intent for
        // request 111, both returning to the else branch of onActivityResult; otherwise it only
        // shows a toast.
        hideLoading();
        boolean hasPhoneStorage = PermissionChecker.hasAlwaysDeniedPermission(this, PermissionConstants.PermissionKeys.STORAGE);
        if (hasPhoneStorage) {
            PhoneStoragePermission phoneStoragePermission = new PhoneStoragePermission();
            phoneStoragePermission.setGuideDescFromRes(phoneStoragePermission.getIconResId());
            try {
                startActivityForResult(phoneStoragePermission.getIntent(), 263);
                startActivityForResult(phoneStoragePermission.buildGuideIntent(), 111);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastHelper.getInstance().showToastText("请授予读写外部存储权限");
        }
    }

    public void checkPermissionAndSet() {
        // Lock-screen gate with three outcomes: missing storage triggers a runtime request,
        // missing controller permissions open the permission page with request 998, and with
        // everything present the lock screen is marked set at once. The controller check is taken
        // before the storage request and captured by the granted callback, so it is not re-read
        // after that request.
        Logger.info("trace", className + " -> checkPermissionAndSet");
        DebugLog.write(className + " -> checkPermissionAndSet");
        String[] permissions = PermissionConstants.PermissionKeys.STORAGE;
        boolean hasPermission = PermissionChecker.hasPermissions(this, permissions);
        boolean gotoPermissionGuide = isGotoPermissionGuide();
        Logger.info("trace", className + " -> checkPermissionAndSet flag : " + hasPermission);
        Logger.info("trace", className + " -> checkPermissionAndSet goOpen : " + gotoPermissionGuide);
        if (!hasPermission) {
            PermissionChecker.with(this).runtime().permission(permissions)
                    .onGranted(list -> onLockPermissionGranted(gotoPermissionGuide, list))
                    .onDenied(this::onLockPermissionDenied).start();
            return;
        }
        // Storage is already granted here, so only the controller permissions decide between the
        // permission page and success.
        if (gotoPermissionGuide) {
            ActivityHelper.openPermissionPage(this, 998, false);
            return;
        }
        setLockScreenSuccess();
    }

    private void onLockPermissionGranted(boolean gotoPermissionGuide, List<String> permissions) {
        // Uses the controller check captured before the storage request.
        if (gotoPermissionGuide) {
            ActivityHelper.openPermissionPage(this, 998, false);
        } else {
            setLockScreenSuccess();
        }
    }

    private void onLockPermissionDenied(List<String> failedPermissions) {
        // Same permanent-denial handling as the save path, except the guide intent is started
        // without a result, so only request 263 returns to onActivityResult.
        boolean hasPhoneStorage = PermissionChecker.hasAlwaysDeniedPermission(this, PermissionConstants.PermissionKeys.STORAGE);
        if (hasPhoneStorage) {
            PhoneStoragePermission phoneStoragePermission = new PhoneStoragePermission();
            phoneStoragePermission.setGuideDescFromRes(phoneStoragePermission.getIconResId());
            try {
                startActivityForResult(phoneStoragePermission.getIntent(), 263);
                startActivity(phoneStoragePermission.buildGuideIntent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastHelper.getInstance().showToastText("请授予读写外部存储权限");
        }
    }

    @Override
    public void onCallBack(Integer key, Integer[] data) {
        // OnAdClose and HandleClick run the pending action; ShowAdTip decides whether to run it
        // free, show the ad tip or stop. Any other key is ignored.
        if (key == EnumVideoSetCallBackType.OnAdClose.getValue()
                || key == EnumVideoSetCallBackType.HandleClick.getValue()) {
            handleClickAction();
        } else if (key == EnumVideoSetCallBackType.ShowAdTip.getValue()) {
            hideLoading();
            // A VIP-exclusive template only gets a toast here; the action does not run.
            if (templateInfo != null && templateInfo.isVipExclusive()) {
                ToastHelper.getInstance().showToastText("该手机号暂不支持开通会员，请换个手机号试试");
                return;
            }
            // When DeviceInfo.consumeFreeUse returns true, the action runs with no ad prompt.
            boolean isNeedSetLockScreen = DeviceInfo.consumeFreeUse();
            if (isNeedSetLockScreen) {
                handleClickAction();
                return;
            }
            ApiRepository apiRepository = new ApiRepository();
            // With rewardWatched true the tip is shown without limit data. With isLimit true,
            // leave_count 0 stops silently with the loading already hidden, while leave_count 3
            // shows the tip with hasData true and count 3. A failed query shows the tip without
            // limit data.
            apiRepository.queryLeaveCount(new RequestCallback<LeaveCount>() {

                @Override
                public void onSuccess(LeaveCount result) {
                    if (isRewardWatched(DynamicTemplateOperationActivity.this)) {
                        callShowAdTip(DynamicTemplateOperationActivity.this, false, 0);
                        return;
                    }
                    if (result.isLimit() && result.getLeave_count() <= 0) {
                        return;
                    }
                    callShowAdTip(DynamicTemplateOperationActivity.this, result.isLimit(), result.getLeave_count());
                }

                @Override
                public void onError(String error) {
                    callShowAdTip(DynamicTemplateOperationActivity.this, false, 0);
                }
            });
        }
    }

    public void showRewardAdForWallpaper(Video video) {
        // Clears the 3D wallpaper flag, then starts a WallPaperAdHandler chain whose request
        // carries the wallpaper order source; the next link depends on whether that handler needs
        // an ad.
        SpHelper.putBoolean("sp_set_3d_wallpaper", false);
        AdRequest request = new AdRequest(this, video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设壁纸.getCode(), EnumTabType.二维码壁纸.getValue(), this);
        rewardController = new WallPaperAdHandler(null, request);
        ChainHandler chainHandler = HandlerFactory.create(rewardController.needWatchAd(), true);
        rewardController.setNext(chainHandler);
        rewardController.startCheck();
    }

    public void showRewardAdForLockScreen(Video video) {
        // Same chain as the wallpaper one but with the lock-screen order source, and the 3D
        // wallpaper flag is left unchanged.
        AdRequest request = new AdRequest(this, video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设锁屏.getCode(), EnumTabType.二维码壁纸.getValue(), this);
        rewardController = new WallPaperAdHandler(null, request);
        ChainHandler chainHandler = HandlerFactory.create(rewardController.needWatchAd(), true);
        rewardController.setNext(chainHandler);
        rewardController.startCheck();
    }

}
