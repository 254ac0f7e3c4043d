/*
 * Shows interactive wallpapers in a paged banner and lets the user save the current one or set it
 * as lock and home wallpaper once a reward ad check allows it. Pages come from the presenter;
 * onSuccess swaps in the list and onPageSelected asks for the next page near the end. A click
 * records clickType, logs the charge, and starts an ad handler chain whose request carries this
 * activity as its callback. onCallBack and the two event-bus subscribers then either show the
 * reward dialog or go on to save the image to the album, or download two images and apply them.
 * videoList, currentIndex, clickType and adController are the state all these steps share.
 */
package com.android.xiu.widget.app.wallpaper.interaction;

import reward.ad.AdRequest;
import reward.ad.AdChainHandler;
import reward.ad.BaseAdHandler;
import reward.ad.ChainHandler;
import reward.ad.DownloadRewardAdHandler;
import reward.ad.HandlerFactory;
import reward.ad.WallPaperAdHandler;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import app.remote.ApiRepository;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.DaggerInteractionWallpaperComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.course.InteractionWallpaperCourseActivity;
import com.android.xiu.widget.database.WallPaperDatabase;
import com.android.xiu.widget.model.entity.LeaveCount;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.model.enums.EnumVideoSetCallBackType;
import com.android.xiu.widget.model.req.ChargeLogReq;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.nbzui.adapter.InteractionAdapter;
import com.android.xiu.widget.widget.LoadingDialog;
import com.android.xiu.widget.widget.RewardAdDialog;
import com.android.xiu.widget.widget.pager2banner.Banner;
import com.android.xiu.widget.widget.pager2banner.ScaleInTransformer;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import callback.AdRewardListener;
import app.listener.RequestCallback;

import constants.PermissionConstants;

import app.device.PermissionUtils;
import app.device.RomUtils;

import app.analytics.EventTracker;
import app.download.DownloadManager;
import app.download.WeakDownloadListener;
import app.event.OpenVipEvent;
import app.event.ResultEvent;
import app.logging.LogReporter;
import app.permission.PhoneStoragePermission;
import app.util.BitmapUtils;
import app.video4.DownloadHandler;
import app.wallpaper.InteractionWallpaperView;

import ads.AdConfigManager;

import debug.DebugLog;

import prefs.SpHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import app.callback.ResultCallback;

import permission.PermissionChecker;

import utils.FileUtil;
import app.util2.Logger;
import app.util2.Md5Util;
import app.util2.PrefsStore;
import app.util2.ScreenUtils;
import app.util2.StorageDirs;
import app.util2.ToastHelper;

/**
 * 互动壁纸
 */
public class InteractionWallpaperActivity extends BaseBzShowActivity<InteractionWallpaperPresenter> implements InteractionWallpaperView, ResultCallback<Integer, Integer> {
    /** The picture downloads' listeners: WeakDownloadListener holds them only weakly, and without these a collection drops their callbacks. */
    private WeakDownloadListener.Listener firstDownloadListener;
    private WeakDownloadListener.Listener secondDownloadListener;


    @BindView(R.id.mBannerWallpaper)
    public Banner mBannerWallpaper;
    @BindView(R.id.mTvSet)
    public TextView mTvSet;
    @BindView(R.id.mLine)
    public View mLine;
    @BindView(R.id.mLlDownload)
    public LinearLayout mLlDownload;
    @BindView(R.id.mIvLock)
    public ImageView mIvLock;
    @BindView(R.id.mIvDesktop)
    public ImageView mIvDesktop;
    @BindView(R.id.mLlGuide)
    public LinearLayout mLlGuide;
    @BindView(R.id.mIvGuide)
    public LottieAnimationView mIvGuide;
    /**
     * showLoading replaces this field with a new dialog on every call, so hideLoading can only
     * dismiss the dialog created most recently.
     */
    private LoadingDialog loadingDialog;
    private InteractionAdapter adapter;
    /**
     * Replaced as a whole by the list the presenter passes to onSuccess; positions in it match
     * banner positions and currentIndex.
     */
    private List<Video> videoList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it advances only in onSuccess, and only while the
     * adapter exists.
     */
    private int page = 1;
    private boolean hasMoreData;
    /**
     * Set before a preload request and cleared in onSuccess or onError, so repeated page
     * selections near the end send a single request at a time.
     */
    private boolean isLoadingMore;
    /**
     * The four lock* fields hold mIvLock's laid-out bounds, captured once, and serve as the fixed
     * base for every drag offset.
     */
    private int lockLeft;
    private int lockRight;
    private int lockTop;
    private int lockBottom;
    /**
     * Banner position of the visible item, used to index videoList in every click, callback and
     * report.
     */
    private int currentIndex;
    /**
     * Head of the ad handler chain from the latest save or set click; each click replaces it, and
     * the event subscribers and reward dialog act on it.
     */
    private BaseAdHandler adController;
    /**
     * Records which button began the flow: in onCallBack it picks album save over wallpaper
     * setting, and it picks the labels in both logs.
     */
    private int clickType;
    /**
     * The URL and path fields are kept on the activity because the download listeners read them
     * later, when the download completes.
     */
    private String firstImageUrl;
    private String firstImagePath;
    private String secondImageUrl;
    private String secondImagePath;
    /**
     * Time of the last ResultEvent that passed the 200 ms filter; it is package-private.
     */
    long lastEventTime;
    protected final String tag = this.getClass().getSimpleName();

    /**
     * Starts the save flow: an AdRequest with the unlock-feature ad type and the save-locally
     * order source, a DownloadRewardAdHandler with no predecessor, then the factory chain attached
     * before startCheck, so the chain exists by the time the check runs.
     */
    private void downloadSave(Video video) {
        DebugLog.log(tag + "-> downloadSave -> video -> " + video.toString());
        AdRequest request = new AdRequest(this, video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.保存本地.getCode(), EnumTabType.互动壁纸.getValue(), this);
        this.adController = new DownloadRewardAdHandler(null, request);
        // The shape of the chain comes from the head handler's needWatchAd answer.
        ChainHandler chain = HandlerFactory.create(adController.needWatchAd(), true);
        adController.setNext(chain);
        adController.startCheck();
    }

    private void initBanner() {
        try {
            // Posting defers the read until mIvLock has been laid out; reading its bounds earlier
            // would give zeros and the drag would start from the top-left corner.
            mIvLock.post(() -> cacheLockBounds());
            adapter = new InteractionAdapter(this.videoList);
            adapter.setDragListener(new InteractionAdapter.DragListener() {
                @Override
                public void onWallpaperToggled(boolean showWallpaper, int adapterPosition) {
                    Logger.info("rowan", " -> onItemClick : " + adapterPosition + " -> isWallpaper : " + showWallpaper);
                    EventTracker.logEvent("action_interaction_click", "点击壁纸");
                    mIvLock.setVisibility(showWallpaper ? View.GONE : View.VISIBLE);
                    mIvDesktop.setVisibility(showWallpaper ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onDragMoved(int adapterPosition, int deltaY, int deltaX, int totalDeltaY) {
                    try {
                        final int left = lockLeft;
                        final int top = lockTop + deltaY;
                        final int right = lockRight;
                        final int bottom = lockBottom + deltaY;
                        // layout() is called directly, so the icon moves without its layout params
                        // changing.
                        mIvLock.layout(left, top, right, bottom);
                        mIvLock.postInvalidate(left, top, right, bottom);
                    } catch (Exception ignore) {
                        ignore.printStackTrace();
                    }
                }
            });
            mBannerWallpaper.setAutoPlay(false)
                    .setIndicator(null, false)
                    .setPageMargin(ScreenUtils.dpToPx(32.0F), ScreenUtils.dpToPx(32.0F))
                    .addPageTransformer(new ScaleInTransformer())
                    .setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageSelected(int position) {
                            try {
                                Logger.info("rowan", "initBanner2 onPageSelected " + position);
                                currentIndex = position;
                                // The size check keeps a position past the end of a shorter list
                                // from throwing.
                                if (videoList.size() > position) {
                                    mIvLock.setVisibility(videoList.get(position).isShowWallpaper() ? View.GONE : View.VISIBLE);
                                    mIvDesktop.setVisibility(videoList.get(position).isShowWallpaper() ? View.VISIBLE : View.GONE);
                                }
                                if (adapter != null) {
                                    adapter.setPosition(position);
                                }
                                // Preloads when the selection reaches either of the last two
                                // items; with 10 items, selecting position 8 triggers a request
                                // for the current page, and hasMoreData and isLoadingMore must
                                // allow it.
                                if (currentIndex >= videoList.size() - 2 && hasMoreData && !isLoadingMore && mPresenter != null) {
                                    Logger.info("rowan", tag + " -> newCode -> 预加载数据: " + currentIndex);
                                    isLoadingMore = true;
                                    mPresenter.loadVideos(page);
                                }
                            } catch (Exception ignore) {
                                ignore.printStackTrace();
                            }
                        }
                    })
                    .setAdapter(adapter);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Does nothing if the view binding has not set mIvLock.
     */
    private void cacheLockBounds() {
        if (mIvLock != null) {
            lockLeft = mIvLock.getLeft();
            lockTop = mIvLock.getTop();
            lockRight = mIvLock.getRight();
            lockBottom = mIvLock.getBottom();
        }
    }

    /**
     * The granted list is ignored; a grant simply continues into downloadAndSet.
     */
    private void onPermissionGranted(List granted) {
        downloadAndSet();
    }

    /**
     * Always hides the loading dialog first; if storage was denied permanently, it opens the
     * permission screen and then the guide screen, otherwise it only shows a toast asking for the
     * permission.
     */
    private void onStoragePermissionResult(List denied) {
        hideLoading();
        final boolean foreverDenied = PermissionChecker.hasAlwaysDeniedPermission(InteractionWallpaperActivity.this, PermissionConstants.PermissionKeys.STORAGE);
        if (foreverDenied) {
            final PhoneStoragePermission permission = new PhoneStoragePermission();
            permission.setGuideDescFromRes(permission.getIconResId());
            try {
                //授权
                startActivityForResult(permission.getIntent(), 263);
                //小白授权引导
                startActivityForResult(permission.buildGuideIntent(), 111);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastHelper.getInstance().showToastText("请授予读写外部存储权限");
        }
    }

    /**
     * Same chain setup as downloadSave, but with WallPaperAdHandler and the set-wallpaper order
     * source.
     */
    private void oneKeySet(Video video) {
        DebugLog.log(tag + "-> oneKeySet -> video -> " + video.toString());
        AdRequest request = new AdRequest(this, video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设壁纸.getCode(), EnumTabType.互动壁纸.getValue(), this);
        this.adController = new WallPaperAdHandler(null, request);
        ChainHandler chain = HandlerFactory.create(adController.needWatchAd(), true);
        adController.setNext(chain);
        adController.startCheck();
    }

    /**
     * Applies the current item's first image to the lock screen and its second to the home screen,
     * as two independent jobs that can finish in either order; a cached file is applied at once,
     * otherwise it is downloaded first.
     */
    private void downloadAndSet() {
        Logger.info("rowan", tag + " -> downloadAndSet");
        // Returns before any dialog is shown when the entry is null or has no images.
        if (this.videoList.get(currentIndex) == null || this.videoList.get(currentIndex).getImgList().size() <= 0) {
            return;
        }
        // One loading dialog covers both jobs; whichever job finishes first dismisses it.
        showLoading();
        this.firstImageUrl = this.videoList.get(currentIndex).getImgList().get(0);
        // The cache path is the image directory plus the MD5 hex of the URL plus .jpg, so the same
        // URL always maps to the same file and a second set skips the download.
        this.firstImagePath = StorageDirs.getImageDir(GlobalApp.c()) + File.separator + Md5Util.md5Hex(this.firstImageUrl) + ".jpg";
        if (!FileUtil.fileExists(this.firstImagePath)) {
            // Assigning the listener to the field keeps a strong reference, so the weak wrapper
            // still has a target when the download ends.
            DownloadManager.getInstance().startDownload(this.firstImageUrl, this.firstImagePath, new WeakDownloadListener(firstDownloadListener = new WeakDownloadListener.Listener() {
                @Override
                public void onDownloading(int progress) {

                }

                @Override
                public void onDownloaded(long length) {
                    setWallpaperAndLockScreen(firstImagePath, WallpaperManager.FLAG_LOCK);
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    // A failure on the lock-screen image only hides the dialog; only a home-screen
                    // failure is reported.
                    hideLoading();
                }

            }));
        } else {
            setWallpaperAndLockScreen(firstImagePath, WallpaperManager.FLAG_LOCK);
        }
        this.secondImageUrl = this.videoList.get(currentIndex).getImgList().get(1);
        this.secondImagePath = StorageDirs.getImageDir(GlobalApp.c()) + File.separator + Md5Util.md5Hex(this.secondImageUrl) + ".jpg";
        if (!FileUtil.fileExists(this.secondImagePath)) {
            DownloadManager.getInstance().startDownload(this.secondImageUrl, this.secondImagePath, new WeakDownloadListener(secondDownloadListener = new WeakDownloadListener.Listener() {
                @Override
                public void onDownloading(int progress) {

                }

                @Override
                public void onDownloaded(long length) {
                    setWallpaperAndLockScreen(secondImagePath, WallpaperManager.FLAG_SYSTEM);
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    hideLoading();
                    // The size check guards against a list that was replaced while the download
                    // ran.
                    if (videoList.size() > currentIndex) {
                        reportSetResult(videoList.get(currentIndex), 2, e.getMessage());
                    }
                }

            }));
        } else {
            setWallpaperAndLockScreen(this.secondImagePath, WallpaperManager.FLAG_SYSTEM);
        }
    }

    /**
     * Decodes the file, center-crops it to the screen metrics, and applies it for the given flag;
     * it then writes the marker file and updates the lock-screen prefs or the database.
     */
    private void setWallpaperAndLockScreen(String path, int which) {
        try {
            Logger.info("rowan", tag + " -> setWallpaperAndLockScreen : " + which);
            Logger.info("rowan", tag + " -> setWallpaperAndLockScreen width : " + ScreenUtils.getMetricsWidth());
            Logger.info("rowan", tag + " -> setWallpaperAndLockScreen height : " + ScreenUtils.getMetricsHeight());
            // Crops to the screen width and height so the wallpaper fills the display.
            Bitmap bitmap = BitmapUtils.centerCrop(BitmapFactory.decodeFile(path), ScreenUtils.getMetricsWidth(), ScreenUtils.getMetricsHeight());
            // Bitmaps are applied only on N and above, where the which flag exists; on older
            // releases the markers and prefs are still written.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                    // A null crop hint uses the whole bitmap, and false turns off backup of the
                    // wallpaper.
                    wallpaperManager.setBitmap(bitmap, null, false, which);
                } catch (IOException e) {
                    // Wrapped so it reaches the outer catch, which dismisses the loading dialog
                    // and reports the failure.
                    throw new RuntimeException(e);
                }
            }
            //保存壁纸
            String savePath = StorageDirs.getVideoRootDir(this) + File.separator + "current_image_wallpaper_path";
            // For the lock screen, the marker path changes and the prefs switch the lock screen to
            // a plain image, clearing the gesture lock and the interaction and replace lock
            // screens.
            if (which == WallpaperManager.FLAG_LOCK) {
                savePath = StorageDirs.getVideoRootDir(this) + File.separator + "current_image_lock_screen_path";
                //设置了锁屏壁纸
                SpHelper.putBoolean("sp_has_lock_screen", true);
                //修改锁屏壁纸为 图片锁屏
                SpHelper.putBoolean("wallpaper_is_set_text_lockscreen", false);
                //清除手势锁
                SpHelper.putString("GestureLock", "null");
                //取消互动锁屏
                SpHelper.putBoolean("wallpaper_is_set_interaction_lockscreen", false);
                //取消拆字锁屏
                SpHelper.putBoolean("wallpaper_is_set_replace_lockscreen", false);
                String currentLockScreenPath = StorageDirs.getVideoRootDir(this) + File.separator + "current_lock_screen_path";
                Logger.info("rowan", tag + " -> oldScreenPath : " + currentLockScreenPath);
                // Deletes the marker for the previous lock screen so it does not compete with the
                // new image.
                FileUtil.deletePath(currentLockScreenPath);
            }
            // The marker file holds the source image path as text.
            FileUtil.writeStringToFile(new File(savePath), path);
            hideLoading();
            // Only the home-screen job stores a wallpaper row, shows the success popup and reports
            // success, so a full set reports success once.
            if (which == WallpaperManager.FLAG_SYSTEM) {
                //写入壁纸数据库
                Video video = new Video(-8888, "默认壁纸", "", savePath, path, System.currentTimeMillis() * 2, EnumTabType.壁纸.getValue(), EnumCollectQueryType.图片.getValue());
                WallPaperDatabase.getInstance().getVideoDao().insert(video);
                String text = String.format(getString(R.string.set_wallpaper_success), "");
                ToastHelper.getInstance().showInfoPopup(this, text);
                if (videoList.size() > currentIndex) {
                    reportSetResult(videoList.get(currentIndex), 1, "");
                }
            }
            // Freed right after use because a screen-sized bitmap is large.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (Exception ignore) {
            Logger.info("rowan", tag + " -> set : e : " + ignore.getMessage());
            ignore.printStackTrace();
            hideLoading();
            if (videoList.size() > currentIndex) {
                reportSetResult(videoList.get(currentIndex), 2, ignore.getMessage());
            }
        }
    }

    /**
     * Shows the reward dialog, labeled by clickType, unless the sp_has_shown_reward_dialog pref is
     * true; in that case it dispatches the ad click at once. Cancel reports a failure, and confirm
     * dispatches the click.
     */
    private void showAdTip(boolean isLimit, int leaveCount) {
        try {
            Logger.info("rowan", tag + " -> showAdTip");
            DebugLog.logTagged("rowan", tag + " -> showAdTip");
            if (!PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                String type = clickType == EnumVideoBtnClickType.保存相册.getValue() ? "保存图片" : "设锁屏壁纸";
                RewardAdDialog rewardAdDialog = new RewardAdDialog(this, type, isLimit, leaveCount, new AdRewardListener() {
                    @Override
                    public void cancel() {
                        if (videoList.size() > currentIndex) {
                            reportSetResult(videoList.get(currentIndex), 2, "取消广告弹窗");
                        }
                    }

                    @Override
                    public void sure() {
                        if (adController != null) {
                            adController.dispatchClick();
                        }
                    }
                });
                if (!rewardAdDialog.isShowing()) {
                    rewardAdDialog.show();
                }
            } else {
                //之前触发并关闭
                if (adController != null) {
                    adController.dispatchClick();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores a charge log under data_charge_log and sends a wp_click action log; onViewClicked
     * sets clickType before calling it, so the click location is correct.
     */
    public void reportChargeLog(Video video) {
        ChargeLogReq chargeLogReq = new ChargeLogReq();
        String clickLocation = clickType == EnumVideoBtnClickType.保存相册.getValue() ? "download_local" : "set_desktop";
        chargeLogReq.ev_path = "ev.charge.wp." + clickLocation;
        chargeLogReq.resource_id = video.getId();
        chargeLogReq.resource_type = video.gainResourceType();
        chargeLogReq.resource_name = video.getName();
        chargeLogReq.resource_author = video.getCreator();
        chargeLogReq.resource_category_id = video.getCategoryId();
        chargeLogReq.resource_category = video.getCategory();
        chargeLogReq.sub_module = 9;
        chargeLogReq.pcolumns_id = EnumTabType.互动壁纸.getValue();
        Logger.info("rowan", "saveChargeVideoLog....." + chargeLogReq.toString());
        // The charge log is stored in prefs, not sent, here.
        PrefsStore.getInstance().putObject("data_charge_log", chargeLogReq);

        UserActionLogSaveReq reportSetLog = new UserActionLogSaveReq("wp_click").buildProperties("resource_id", video.getId())
                .buildProperties("resource_name", video.getName()).buildProperties("resource_author", video.getCreator())
                .buildProperties("resource_type", 2).buildProperties("category_id", video.getCategoryId())
                .buildProperties("category_name", video.getCategory()).buildProperties("click_location", clickLocation);
        LogReporter.getInstance().saveUserActionLog(reportSetLog);
    }

    /**
     * State 1 means success and also reports a free-count use; state 2 means failure. With a null
     * video, only the action log is skipped.
     */
    public void reportSetResult(Video video, int state, String reason) {
        if (state == 1) {
            new ApiRepository().reportFreeCount();
        }
        if (video != null) {
            UserActionLogSaveReq reportSetLog = new UserActionLogSaveReq("resource_set").buildProperties("resource_id", video.getId())
                    .buildProperties("resource_name", video.getName()).buildProperties("resource_author", video.getCreator())
                    .buildProperties("resource_type", 2).buildProperties("category_id", video.getCategoryId())
                    .buildProperties("category_name", video.getCategory())
                    .buildProperties("set_type", clickType == EnumVideoBtnClickType.保存相册.getValue() ? "download_local" : "set_desktop")
                    .buildProperties("set_status", state).buildProperties("failure_reason", reason);
            LogReporter.getInstance().saveUserActionLog(reportSetLog);
        }
    }

    @Override
    public void hasMore(boolean hasMore) {
        hasMoreData = hasMore;
    }

    /**
     * Dismisses the latest dialog only if it is showing; errors are caught and printed.
     */
    public void hideLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the banner before the first page arrives, moves the download bar up 60 dp on legacy
     * models, and shows the guide animation once.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initBanner();
        if (RomUtils.isKnownLegacyModel()) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLlDownload.getLayoutParams();
            params.setMargins(0, -ScreenUtils.dpToPx(60.0F), 0, 0);
        }

        //显示引导动画页面
        if (!PrefsStore.getInstance().getBoolean("has_show_interaction_guide", false)) {
            PrefsStore.getInstance().putBoolean("has_show_interaction_guide", true);
            mLlGuide.setVisibility(View.VISIBLE);
            mIvGuide.playAnimation();
        } else {
            mLlGuide.setVisibility(View.GONE);
        }

        //设壁纸按钮显示隐藏
        if (RomUtils.isApi24Plus()) {
            mTvSet.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
        } else {
            mTvSet.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void initParms(Bundle bundle) {
        if (mPresenter != null) {
            showLoading();
            mPresenter.loadVideos(page);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_interaction_wallpaper;
    }

    @Override
    public void onError(Throwable e) {
        // Cleared so that a later page selection can retry the preload.
        isLoadingMore = false;
        com.jess.arms.mvp.c_2.d(this, e);
    }

    /**
     * Handles a ResultEvent by inspecting the current chain's request progress and handler state,
     * then either resetting, retrying with an extra AdChainHandler, or continuing to the save or
     * set step.
     */
    @Subscriber
    public void onEventMainThread(ResultEvent event) {
        Logger.info("rowan", tag + " -> WatchAdEvent");
        DebugLog.log(tag + " -> onEventMainThread -> WatchAdEvent");
        //过滤 200毫秒 内事件
        if (System.currentTimeMillis() - lastEventTime < 200) return;
        if (adController != null) {
            // Progress 1 is only reset to 0; progress 2 is reset, disables the handler and
            // continues to the action.
            if (adController.getRequest() != null && adController.getRequest().getProgress() == 1) {
                //重置进度
                adController.getRequest().setProgress(0);
            } else if (adController.getRequest() != null && adController.getRequest().getProgress() == 2) {
                //重置进度
                adController.getRequest().setProgress(0);
                adController.setEnabled(false);
                onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
            } else if (adController.isStatusUnchanged() && (event == null || event.isSupported())) {
                if (AdConfigManager.getInstance().isAdvertisShown()) {
                    if (adController.isRewardUnlocked()) {
                        adController.setNext(new AdChainHandler());
                        adController.retry();
                    } else {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                    }
                } else if (event != null && !event.isEnabled()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                }
            }
        }
        lastEventTime = System.currentTimeMillis();
    }

    @Override
    public void onSuccess(List<Video> videoList, int add, int current) {
        isLoadingMore = false;
        hideLoading();
        if (adapter != null) {
            this.videoList = videoList;
            adapter.setNewData(videoList, add, current);
            page++;
        }
    }

    /**
     * For save and set, the click type is recorded first, because reportChargeLog and the later
     * callbacks read it.
     */
    @OnClick({R.id.iv_back, R.id.tv_desktop, R.id.tv_lock, R.id.tv_set, R.id.ll_guide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_desktop:
                EventTracker.logEvent("action_interaction_course_click", "点击交互壁纸教程");
                Intent intent = new Intent(this, InteractionWallpaperCourseActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_lock:
                EventTracker.logEvent("action_interaction_save_click", "点击交互壁纸保存");
                clickType = EnumVideoBtnClickType.保存相册.getValue();
                // Guards against a missing or null item at currentIndex, for example before the
                // first page arrives.
                if (this.videoList.size() > currentIndex && this.videoList.get(currentIndex) != null) {
                    reportChargeLog(this.videoList.get(currentIndex));
                    downloadSave(this.videoList.get(currentIndex));
                }
                break;
            case R.id.tv_set:
                EventTracker.logEvent("action_interaction_save_click", "点击一键设置");
                clickType = EnumVideoBtnClickType.设壁纸.getValue();
                if (this.videoList.size() > currentIndex && this.videoList.get(currentIndex) != null) {
                    reportChargeLog(this.videoList.get(currentIndex));
                    oneKeySet(this.videoList.get(currentIndex));
                }
                break;
            case R.id.ll_guide:
                mLlGuide.setVisibility(View.GONE);
                mIvGuide.cancelAnimation();
                break;
            default:
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerInteractionWallpaperComponent.builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    /**
     * Creates a new dialog on each call; the previous reference is overwritten without being
     * dismissed.
     */
    public void showLoading() {
        try {
            loadingDialog = new LoadingDialog(this, "");
            loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCallBack(Integer type, Integer... ty) {
        if (type.intValue() == EnumVideoSetCallBackType.OnAdClose.getValue() || type.intValue() == EnumVideoSetCallBackType.HandleClick.getValue()) {
            // An album save runs through DownloadHandler; a result of 1 reports success and any
            // other result reports failure.
            if (clickType == EnumVideoBtnClickType.保存相册.getValue()) {
                if (videoList.size() > currentIndex) {
                    new DownloadHandler(this, videoList.get(currentIndex), new ResultCallback<Integer, String>() {
                        @Override
                        public void onCallBack(Integer result, String... content) {
                            if (result.intValue() == 1) {
                                reportSetResult(videoList.get(currentIndex), 1, "");
                            } else {
                                reportSetResult(videoList.get(currentIndex), 2, "");
                            }
                        }
                    }).saveToAlbum();
                    return;
                }
            }
            try {
                // With storage already granted it goes straight to downloadAndSet; otherwise it
                // asks at runtime and continues only through onPermissionGranted.
                if (PermissionUtils.hasAllPermissions(this,
                        PermissionConstants.PermissionKeys.STORAGE)) {
                    downloadAndSet();
                    return;
                }
                PermissionChecker.with(this).runtime()
                        .permission(PermissionConstants.PermissionKeys.STORAGE)
                        .onGranted(this::onPermissionGranted)
                        .onDenied(this::onStoragePermissionResult)
                        .start();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (type.intValue() == EnumVideoSetCallBackType.ShowAdTip.getValue()) {
            //广告弹窗
            new ApiRepository().queryLeaveCount(new RequestCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount result) {
                    if (result.isLimit() && result.getLeave_count() <= 0) {
                        return;
                    }
                    showAdTip(result.isLimit(), result.getLeave_count());
                }

                @Override
                public void onError(String errMsg) {
                    showAdTip(false, 0);
                }
            });
        }
    }

    /**
     * A successful purchase continues straight to the action; otherwise nothing happens unless ads
     * are shown. There it resets or continues by progress, like the ResultEvent handler, but
     * retries with appendHandler and has no time filter.
     */
    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.info("rowan", tag + " -> OpenVipEvent");
        DebugLog.log(tag + " -> onEventMainThread -> " + event.toString());
        if (event.isSuccessed()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
        } else {
            if (AdConfigManager.getInstance().isAdvertisShown()) {
                if (adController != null && adController.isStatusUnchanged()) {
                    if (adController.isRewardUnlocked()) {
                        if (adController.getRequest() != null && adController.getRequest().getProgress() == 1) {
                            //重置进度
                            adController.getRequest().setProgress(0);
                        } else if (adController.getRequest() != null && adController.getRequest().getProgress() == 2) {
                            //重置进度
                            adController.getRequest().setProgress(0);
                            adController.setEnabled(false);
                            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                        } else {
                            adController.appendHandler(new AdChainHandler());
                            adController.retry();
                        }
                    } else {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                    }
                } else {
                    // A missing controller or a changed status also continues straight to the
                    // action.
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                }
            }
        }
    }
}
