/*
 * Lets the user build a list of video wallpapers that the system cycles through on a timer, and
 * pick the interval and sound setting. The list starts from saved local videos plus the current
 * video, or from a presenter-loaded page when nothing is saved, and it is shown in a banner.
 * Applying it runs a reward-ad check chain whose callbacks come back through onCallBack and the
 * event subscribers. Those paths lead to the storage-permission check, a multi-video download and
 * a wallpaper set. The flow ends in setWpSuccess, which saves the list, starts the timed change
 * and closes the screen.
 */
package com.android.xiu.widget.app.wallpaper.auto;

import reward.ad.AdRequest;
import reward.ad.BaseAdHandler;
import reward.ad.ChainHandler;
import reward.ad.HandlerFactory;
import reward.ad.AdChainHandler;
import reward.ad.WallPaperAdHandler;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import app.remote.ApiRepository;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.DaggerWallpaperAutoSettingComponent;

import app.callback.ResultCallback;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.database.WallPaperDatabase;
import com.android.xiu.widget.model.entity.LeaveCount;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumTimeType;
import com.android.xiu.widget.model.enums.EnumVideoSetCallBackType;
import com.android.xiu.widget.model.req.ChargeLogReq;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.nbzui.adapter.AutoWallpaperAdapter;
import com.android.xiu.widget.widget.CommonDialog;
import com.android.xiu.widget.widget.LoadingDialog;
import com.android.xiu.widget.widget.RewardAdDialog;
import com.android.xiu.widget.widget.VideoListFragment;
import com.android.xiu.widget.widget.VideoPlayDialog;
import com.android.xiu.widget.widget.pager2banner.Banner;
import com.android.xiu.widget.widget.pager2banner.ScaleInTransformer;
import com.de.bzwidget.wallpager.VideoWallPaperService;
import com.de.bzwidget.wallpager.WallpaperUtil;
import com.jess.arms.mvp.c_2;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import debug.DebugLog;

import callback.AdRewardListener;
import app.listener.RequestCallback;

import autowallpaper.WallpaperAutoView;

import constants.PermissionConstants;

import app.device.PermissionUtils;
import app.device.RomUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import app.session.AppState;
import app.session.GuideConfigStore;

import app.event.WallPaperEvent;
import app.event.OpenVipEvent;
import app.event.ResultEvent;
import app.event.VideoEvent;

import app.video4.MultiVideoDownloadHandler;

import app.analytics.EventTracker;

import app.logging.LogReporter;

import ads.AdConfigManager;

import app.permission.PhoneStoragePermission;

import prefs.SpHelper;

import app.util2.AppExecutors;
import app.util2.DeviceInfo;
import utils.FileUtil;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.ScreenUtils;
import app.util2.ToastHelper;

import permission.PermissionChecker;

import com.jess.arms.di.component.AppComponent;

/**
 * Acts as the view for its presenter, which delivers recommended pages through onSuccess. It is
 * also the integer-typed result callback that the ad flow and several event handlers drive through
 * onCallBack.
 */
public class WallpaperAutoSettingActivity extends BaseBzShowActivity<WallpaperAutoSettingPresenter>
        implements WallpaperAutoView, ResultCallback<Integer, Integer> {
    protected final String className = this.getClass().getSimpleName();
    /**
     * Head of the ad check chain, rebuilt on each apply request; the event handlers read its
     * request progress and status to decide whether to download, retry or stop.
     */
    private BaseAdHandler rewardAdController;
    /**
     * Time of the last fully handled ResultEvent, used to drop repeats that arrive within 200 ms.
     */
    long lastEventTime;
    private LoadingDialog loadingDialog;
    private AutoWallpaperAdapter adapter;
    @BindView(R.id.banner_wallpaper)
    public Banner mBannerWallpaper;
    private Video currentVideo;
    @BindView(R.id.tv_5_minutes)
    public TextView mTvFiveMinutes;
    @BindView(R.id.tv_10_minutes)
    public TextView mTvTenMinutes;
    @BindView(R.id.tv_1_hour)
    public TextView mTvOneHour;
    @BindView(R.id.tv_1_day)
    public TextView mTvOneDay;
    /**
     * Interval code persisted under "wallpaper_auto_time_type"; loadTimeSettings maps 1 to one
     * day, 2 to one hour, 3 to ten minutes and 4 to five minutes.
     */
    private int timeType;
    @BindView(R.id.iv_voice)
    public ImageView mIvSwitchVoice;
    private boolean haveVoice;
    /**
     * Banner data; every insert in this class goes before the last entry, the add placeholder with
     * id -7777, so real videos occupy indices 0 to size-2.
     */
    private List<Video> videos = new ArrayList<>();
    /**
     * Videos read from the database at start; an empty result is what triggers the initial
     * recommendation load and blocks the scroll-to-last in initBanner.
     */
    private List<Video> dbVideos = new ArrayList<>();
    /**
     * True when the current video already matched a listed video by id, so it was not appended a
     * second time.
     */
    private boolean currentVideoInList;
    @BindView(R.id.tv_position)
    public TextView mTvPosition;
    /**
     * Copied from the last ResultEvent or OpenVipEvent flag and read in the leave-count callback,
     * where true shows the ad tip with no limit info.
     */
    private boolean skipAd;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWallpaperAutoSettingComponent.builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_wallpaper_auto_setting;
    }

    @Override
    public void initParms(Bundle savedInstanceState) {
        // Only saved entries whose URL lies under the shared storage root and whose file still
        // exists are kept; other saved entries stay out of the banner list.
        dbVideos = WallPaperDatabase.getInstance().getVideoDao().getAllExceptDefault();
        if (dbVideos != null && dbVideos.size() > 0) {
            for (Video v : dbVideos) {
                if (v.getVideoUrl().contains("/storage/emulated/0") && FileUtil.fileExists(v.getVideoUrl())) {
                    videos.add(v);
                }
            }
        }

        // The current video is matched by id, not by reference, so a different object for the same
        // wallpaper still counts as present.
        currentVideo = AppState.getInstance().getCurrentVideo();
        if (currentVideo != null) {
            if (videos.size() > 0) {
                for (Video v : videos) {
                    if (v.getId() == currentVideo.getId()) {
                        currentVideoInList = true;
                    }
                }
            }
            if (!currentVideoInList) {
                videos.add(currentVideo);
            }
        }
        // The placeholder goes last, after any appended current video, so the add tile is always
        // the final banner page at start.
        videos.add(new Video(-7777, "", 0, 0));

        // With no saved videos, a page in the current video's category (or 0 when there is none)
        // is requested; the results are inserted in onSuccess, which also hides this loading
        // dialog.
        if ((dbVideos == null || dbVideos.size() == 0) && mPresenter != null) {
            showLoading();
            if (currentVideo != null) {
                mPresenter.loadPage(currentVideo.getCategoryId());
            } else {
                mPresenter.loadPage(0);
            }
        }
    }

    /**
     * Adds a video picked elsewhere, delivered by the VideoEvent subscriber.
     */
    private void addVideo(Video video) {
        // A local file that has been deleted is rejected with a toast; remote URLs skip the file
        // check.
        if (video.getVideoUrl().contains("/storage/emulated/0") && !FileUtil.fileExists(video.getVideoUrl())) {
            ToastHelper.getInstance().showToastText("本地视频已被删除，请确认视频是否存在？");
            return;
        }
        // Duplicates are detected by id; the placeholder's id -7777 would only collide with a
        // video using that same id.
        if (this.videos.size() > 0) {
            for (Video v : this.videos) {
                if (v.getId() == video.getId()) {
                    ToastHelper.getInstance().showToastText("壁纸已存在，请勿重复添加！");
                    return;
                }
            }
        }
        // Nothing is added while the adapter is not built yet, so picks that arrive before
        // initBanner are dropped.
        if (adapter != null) {
            // Inserting at size-1 keeps the placeholder last; with two videos plus placeholder,
            // the new video lands at index 2 and the placeholder moves to 3.
            this.videos.add(this.videos.size() - 1, video);
            adapter.setNewData(this.videos, 0, 0);
            // The scroll waits 100 ms so the adapter has applied the new data before the banner
            // moves to the new page.
            AppExecutors.runOnMainDelayed(this::scrollToAddedItem, 100L);
        }
    }

    /**
     * Starts the apply flow; the passed video is only used for logging and the ad request, while
     * the whole list is what gets downloaded later.
     */
    private void oneKeySetWallpaper(Video video) {
        DebugLog.log(className + "-> oneKeySet -> video -> " + video.toString());
        EventTracker.logEvent("action_auto_wallpaper_apply_click", "时间 : " + timeType);
        logWallpaperClick(video);
        // The size includes the placeholder, so 3 means at least two real videos; one video plus
        // placeholder gives 2 and is rejected. The click event and log above are still recorded.
        if (videos.size() < 3) {
            ToastHelper.getInstance().showToastText("请添加至少两张壁纸");
            return;
        }
        SpHelper.putBoolean("sp_set_3d_wallpaper", false);
        AdRequest request = new AdRequest(this,
                video,
                EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.自动换壁纸.getCode(),
                EnumTabType.动态壁纸.getValue(), this);
        // The wallpaper handler gets the chain built by the factory as its next step; startCheck
        // begins the run, and outcomes reach onCallBack or the ResultEvent and OpenVipEvent
        // subscribers.
        rewardAdController = new WallPaperAdHandler(null, request);
        ChainHandler handler = HandlerFactory.create(true, true);
        rewardAdController.setNext(handler);
        rewardAdController.startCheck();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the shared list so later callbacks see no videos.
        if (videos != null) {
            videos.clear();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; the dialog decides between applying and leaving.
        showExitDialog();
    }

    private void showExitDialog() {
        // The cancel button finishes without saving; the confirm button runs the same apply flow
        // as iv_cancel, using the first video.
        new CommonDialog(this, "确定退出自动换应用吗？", "", "放弃", "应用", new CommonDialog.ResultCallback<String>() {
            @Override
            public void sure(String result) {
                oneKeySetWallpaper(videos.get(0));

            }

            @Override
            public void cancel() {
                finish();
            }
        }).show();
    }

    /**
     * Goes straight to download when storage access is already held; otherwise the runtime request
     * continues in onPermissionGranted or onPermissionDenied. Any throwable is only printed.
     */
    private void checkPermissionAndDownload() {
        try {
            if (PermissionUtils.hasAllPermissions(WallpaperAutoSettingActivity.this, PermissionConstants.PermissionKeys.STORAGE)) {
                downloadAndSet();
            } else {
                PermissionChecker.with(this)
                        .runtime()
                        .permission(PermissionConstants.PermissionKeys.STORAGE)
                        .onGranted(this::onPermissionGranted)
                        .onDenied(this::onPermissionDenied)
                        .start();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void updateVoiceIcon(ImageView img, boolean haveVoice) {
        if (img != null) {
            img.setImageResource(haveVoice ? R.drawable.voice_on : R.drawable.voice_off);
        }
    }

    private void initBanner() {
        try {
            adapter = new AutoWallpaperAdapter(this, videos);
            adapter.setListener(new AutoWallpaperAdapter.OnItemActionListener() {
                @Override
                public void onItemRemoved(int position) {
                    // Handle item remove
                    EventTracker.logEvent("action_auto_wallpaper_close_click", "点击关闭");
                    if (adapter != null) {
                        // Removal is delegated to the adapter, which was given this same list at
                        // construction.
                        adapter.removeItem(position);
                    }
                }

                @Override
                public void onAddClick() {
                    // Handle add button click
                    EventTracker.logEvent("action_auto_wallpaper_add_click", "点击添加");
                    // Shows loading before the page request; onSuccess later inserts the results
                    // before the placeholder.
                    if (mPresenter != null) {
                        showLoading();
                        if (currentVideo != null) {
                            mPresenter.loadPage(currentVideo.getCategoryId());
                        } else {
                            mPresenter.loadPage(0);
                        }
                    }
                }

                @Override
                public void onCoverClick(Video video) {
                    // Handle preview click
                    Logger.info("kade", className + " -> onPreviewClick : " + video.toString());
                    // A video with a null URL opens no preview.
                    if (video.getVideoUrl() != null) {
                        new VideoPlayDialog(WallpaperAutoSettingActivity.this, video.getVideoUrl()).show();
                    }
                }
            });

            // Configure banner
            mBannerWallpaper
                    .setAutoPlay(false)
                    .setIndicator(null, false)
                    .setPageMargin(ScreenUtils.dpToPx(70.0F), ScreenUtils.dpToPx(20.0F))
                    .addPageTransformer(new ScaleInTransformer())
                    .setOffscreenPageLimit(50)
                    .setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageSelected(int position) {
                            try {
                                Logger.info("kade", "initBanner2 onPageSelected " + (position));
                                // The counter excludes the placeholder from the total: with three
                                // videos plus placeholder, position 0 shows 1/3 and position 3,
                                // the placeholder, hides the counter.
                                if (videos != null && videos.size() > position && mTvPosition != null) {
                                    if (videos.get(position).getId() != -7777) {
                                        mTvPosition.setVisibility(View.VISIBLE);
                                        mTvPosition.setText((position + 1) + "/" + (videos.size() - 1));
                                    } else {
                                        mTvPosition.setVisibility(View.GONE);
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .setAdapter(adapter);

            // Only when the current video was appended after saved videos does the banner jump to
            // it; the 300 ms delay lets the adapter populate first.
            if (mBannerWallpaper != null && currentVideo != null && !currentVideoInList && dbVideos != null && dbVideos.size() > 0) {
                AppExecutors.runOnMainDelayed(this::scrollToLastItem, 300L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scrollToAddedItem() {
        // The newly added item sits just before the trailing add placeholder
        if (mBannerWallpaper != null) {
            // size-2 is the last real video, just ahead of the placeholder.
            mBannerWallpaper.setCurrentItem(videos.size() - 2);
        }
        ToastHelper.getInstance().showToastText("添加成功");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initBanner();
        // Runs after initBanner, so the voice icon and time buttons are set once the view bindings
        // exist.
        loadTimeSettings();
    }

    private void loadTimeSettings() {
        haveVoice = SpHelper.getBoolean("wallpaper_is_have_voice", false);
        updateVoiceIcon(mIvSwitchVoice, haveVoice);
        // Defaults to 4 (five minutes); a stored value outside 1 to 4 leaves no interval button
        // highlighted.
        timeType = SpHelper.getInt("wallpaper_auto_time_type", 4);
        if (timeType == 1) {
            selectOneDay();
        } else if (timeType == 2) {
            selectOneHour();
        } else if (timeType == 3) {
            selectTenMinutes();
        } else if (timeType == 4) {
            selectFiveMinutes();
        }
    }

    /**
     * Receives the downloader's outcome with the videos it handled; an empty or null list ends
     * here after the loading dialog is hidden.
     */
    private void onDownloadResult(boolean success, List videos) {
        Logger.info("kade", className + " -> onCallback : " + success);
        hideLoading();
        if (videos == null || videos.size() <= 0) {
            return;
        }
        if (success) {
            // These flags mark the auto-change mode before the system wallpaper set starts; the
            // FuntouchOS flag is cleared again in setWpSuccess or on a cancelled set.
            SpHelper.putBoolean("wallpaper_is_set_auto", true);
            SpHelper.putBoolean("wallpaper_is_set_time_wallpaper", false);
            if (RomUtils.isFuntouchOs()) {
                SpHelper.putBoolean("sp_set_wallpaper_ex", true);
            }
            Video video = (Video) videos.get(0);
            // Only the first video is set here; the flow is finished by the WallPaperEvent
            // subscriber or by onActivityResult with request code 260.
            WallpaperUtil.setWallPaper(this, video.getVideoUrl());
        } else {
            // A failed download is reported against the first video with result code 2.
            logSetResult((Video) videos.get(0), 2, "下载失败");
        }
    }

    private void onPermissionGranted(List permissions) {
        downloadAndSet();
    }

    private void onPermissionDenied(List permissions) {
        // When storage access was permanently denied, a settings screen and a guide screen are
        // both launched, one after another; otherwise a toast asks for the permission.
        if (PermissionChecker.hasAlwaysDeniedPermission(this, PermissionConstants.PermissionKeys.STORAGE)) {
            PhoneStoragePermission storagePermission = new PhoneStoragePermission();
            storagePermission.setGuideDescFromRes(storagePermission.getIconResId());
            try {
                startActivityForResult(storagePermission.getIntent(), 263);
                startActivityForResult(storagePermission.buildGuideIntent(), 111);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastHelper.getInstance().showToastText("请授予读写外部存储权限");
        }
    }

    private void scrollToLastItem() {
        // Targets the appended current video, which sits just before the placeholder.
        mBannerWallpaper.setCurrentItem(this.videos.size() - 2);
    }

    @OnClick({R.id.iv_back, R.id.tv_title, R.id.iv_fragment_tab_0, R.id.iv_fragment_tab_1, R.id.iv_fragment_tab_2,
            R.id.iv_voice, R.id.tv_5_minutes, R.id.tv_10_minutes, R.id.tv_1_hour,
            R.id.tv_1_day, R.id.iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                showExitDialog();
                break;
            case R.id.tv_title:
                // Clear all videos, keeping only the addVideoItem
                if (videos != null && videos.size() > 1 && adapter != null) {
                    EventTracker.logEvent("action_auto_wallpaper_clear_click", "清除列表");
                    videos.clear();
                    videos.add(new Video(-7777, "", 0, 0));
                    adapter.setNewData(videos, 0, 1);
                    ToastHelper.getInstance().showToastText("清空成功");
                }
                break;
            case R.id.iv_fragment_tab_0:
                EventTracker.logEvent("action_auto_wallpaper_hot_click", "点击热门视频");
                // Each tab opens a picker in its own mode: 1 for the hot tab, 2 for favourites, 3
                // for local videos. A pick comes back through the VideoEvent subscriber.
                VideoListFragment hotPicker = new VideoListFragment(this, 1);
                hotPicker.show();
                break;
            case R.id.iv_fragment_tab_1:
                EventTracker.logEvent("action_auto_wallpaper_like_click", "点击我的喜欢");
                VideoListFragment favoritePicker = new VideoListFragment(this, 2);
                favoritePicker.show();
                break;
            case R.id.iv_fragment_tab_2:
                EventTracker.logEvent("action_auto_wallpaper_native_click", "点击本地视频");
                VideoListFragment localPicker = new VideoListFragment(this, 3);
                localPicker.show();
                break;
            case R.id.iv_voice:
                // The new sound state is saved right away, so it holds even if the user leaves
                // without applying.
                haveVoice = !haveVoice;
                updateVoiceIcon(mIvSwitchVoice, haveVoice);
                SpHelper.putBoolean("wallpaper_is_have_voice", haveVoice);
                break;
            case R.id.tv_5_minutes:
                // Each interval button sets the code, updates highlighting and persists it
                // immediately, independent of applying.
                timeType = EnumTimeType.五分钟.getValue();
                selectFiveMinutes();
                SpHelper.putInt("wallpaper_auto_time_type", timeType);
                break;
            case R.id.tv_10_minutes:
                timeType = EnumTimeType.十分钟.getValue();
                selectTenMinutes();
                SpHelper.putInt("wallpaper_auto_time_type", timeType);
                break;
            case R.id.tv_1_hour:
                timeType = EnumTimeType.一小时.getValue();
                selectOneHour();
                SpHelper.putInt("wallpaper_auto_time_type", timeType);
                break;
            case R.id.tv_1_day:
                timeType = EnumTimeType.一天.getValue();
                selectOneDay();
                SpHelper.putInt("wallpaper_auto_time_type", timeType);
                break;
            case R.id.iv_cancel:
                // Applies the list; only the first video is passed, for logging and the ad
                // request.
                oneKeySetWallpaper(videos.get(0));
                break;
        }
    }

    /**
     * Replaces the saved list: every non-default row is deleted, then the given videos are
     * inserted. It is run off the main thread by setWpSuccess.
     */
    private static void saveDbVideos(List videos) {
        WallPaperDatabase.getInstance().getVideoDao().deleteAllExceptDefault();
        WallPaperDatabase.getInstance().getVideoDao().insertAll(videos);
    }

    private void downloadAndSet() {
        Logger.info("kade", this.className + " -> downloadAndSet : " + this.videos.size());
        // The list passed on is a copy of every entry but the last, so the placeholder is never
        // downloaded and later edits to the banner list do not reach the downloader.
        if (this.videos != null && this.videos.size() > 0) {
            showLoading();
            // The chosen videos go to the downloader; the add placeholder stays out.
            MultiVideoDownloadHandler helper = new MultiVideoDownloadHandler(this, new ArrayList<>(this.videos.subList(0, this.videos.size() - 1)), this::onDownloadResult);
            helper.start();
        }
    }

    /**
     * Highlights one button and resets the other three; each of the four select methods follows
     * this pattern for its own button.
     */
    private void selectFiveMinutes() {
        mTvOneDay.setBackgroundResource(R.drawable.please_text_bg);
        mTvOneHour.setBackgroundResource(R.drawable.please_text_bg);
        mTvTenMinutes.setBackgroundResource(R.drawable.please_text_bg);
        mTvFiveMinutes.setBackgroundResource(R.drawable.please_text_bg_select);
        mTvOneDay.setTextColor(getResources().getColor(R.color.textColorMain));
        mTvOneHour.setTextColor(getResources().getColor(R.color.textColorMain));
        mTvTenMinutes.setTextColor(getResources().getColor(R.color.textColorMain));
        mTvFiveMinutes.setTextColor(getResources().getColor(R.color.white));
    }

    private void selectOneDay() {
        mTvOneDay.setBackgroundResource(R.drawable.please_text_bg_select);
        mTvOneHour.setBackgroundResource(R.drawable.please_text_bg_normal);
        mTvTenMinutes.setBackgroundResource(R.drawable.please_text_bg_normal);
        mTvFiveMinutes.setBackgroundResource(R.drawable.please_text_bg_normal);
        mTvOneDay.setTextColor(getResources().getColor(R.color.white));
        mTvOneHour.setTextColor(getResources().getColor(R.color.textColorMain));
        mTvTenMinutes.setTextColor(getResources().getColor(R.color.textColorMain));
        mTvFiveMinutes.setTextColor(getResources().getColor(R.color.textColorMain));
    }

    private void selectOneHour() {
        mTvOneDay.setBackgroundResource(R.drawable.please_text_bg_normal);
        mTvOneHour.setBackgroundResource(R.drawable.please_text_bg_select);
        mTvTenMinutes.setBackgroundResource(R.drawable.please_text_bg_normal);
        mTvFiveMinutes.setBackgroundResource(R.drawable.please_text_bg_normal);
        mTvOneDay.setTextColor(getResources().getColor(R.color.textColorMain));
        mTvOneHour.setTextColor(getResources().getColor(R.color.white));
        mTvTenMinutes.setTextColor(getResources().getColor(R.color.textColorMain));
        mTvFiveMinutes.setTextColor(getResources().getColor(R.color.textColorMain));
    }

    private void selectTenMinutes() {
        mTvOneDay.setBackgroundResource(R.drawable.please_text_bg_normal);
        mTvOneHour.setBackgroundResource(R.drawable.please_text_bg_normal);
        mTvTenMinutes.setBackgroundResource(R.drawable.please_text_bg_select);
        mTvFiveMinutes.setBackgroundResource(R.drawable.please_text_bg_normal);
        mTvOneDay.setTextColor(getResources().getColor(R.color.textColorMain));
        mTvOneHour.setTextColor(getResources().getColor(R.color.textColorMain));
        mTvTenMinutes.setTextColor(getResources().getColor(R.color.white));
        mTvFiveMinutes.setTextColor(getResources().getColor(R.color.textColorMain));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info("kade", "" + className + " -> onActivityResult: " + requestCode + "," + resultCode);
        DebugLog.log("" + className + " -> onActivityResult: " + requestCode + "," + resultCode);
        // For request code 260, a running video wallpaper service or vendor wallpaper counts as
        // success; otherwise the set is logged as cancelled and the auto flag is cleared.
        if (requestCode == 260) {
            // The guide's dismissed state is reset whatever the outcome of the set.
            GuideConfigStore.getInstance().setGuideDismissed(false);
            if (VideoWallPaperService.isVideoWallpaperRunning(this) || WallpaperUtil.isXiaoMiWallPaperRunning(this)) {
                setWpSuccess();
            } else {
                logSetResult(videos.get(0), 2, "取消设置壁纸");
                SpHelper.putBoolean("wallpaper_is_set_auto", false);
                if (RomUtils.isFuntouchOs()) {
                    ToastHelper.getInstance().showToastTextAlt("应用已取消，请重新设置");
                    SpHelper.putBoolean("sp_set_wallpaper_ex", false);
                }
            }
        }
    }

    @Subscriber
    public void onEventMainThread(WallPaperEvent markerB) {
        Logger.info("kade", this.className + " -> onEventMainThread -> WallPaperEvent");
        DebugLog.log(className + " -> onEventMainThread -> WallPaperEvent");
        // A wallpaper-set event completes the flow the same way as a successful activity result.
        setWpSuccess();
    }

    private void setWpSuccess() {
        try {
            Logger.info("kade", className + " -> setWpSuccess");
            DebugLog.log(className + " -> setWpSuccess");
            // Success is reported against the first video, which also triggers the free-count
            // report in logSetResult.
            logSetResult(this.videos.get(0), 1, "");
            if (RomUtils.isFuntouchOs()) {
                SpHelper.putBoolean("sp_set_wallpaper_ex", false);
            }
            List<Video> dbVideos = new ArrayList<>();
            // Copies every entry except the last placeholder; a list holding only the placeholder
            // yields nothing to save.
            if (this.videos != null && this.videos.size() > 1)
                for (int i = 0; i < this.videos.size() - 1; ++i)
                    dbVideos.add(this.videos.get(i));
            // The background save gets its own list, so clearing the field list in onDestroy after
            // finish does not affect it.
            AppExecutors.executeInBackground(() -> saveDbVideos(dbVideos));

            ArrayList<String> urls = new ArrayList<>();
            if (dbVideos.size() > 0) {
                for (Video video : dbVideos) {
                    urls.add(video.getVideoUrl());
                }
            }
            // Starts the timed change with the URLs in banner order, using the application context
            // because the activity finishes right after.
            WallpaperUtil.ChangeWallpaper(GlobalApp.getInstance(), 1, urls);
            ToastHelper.getInstance().showToastText("设置成功");
            setResult(RESULT_OK);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(ResultEvent resultEvent) {
        Logger.info("kade", className + " -> WatchAdEvent");
        DebugLog.log(className + " -> onEventMainThread -> WatchAdEvent");

        // Events inside the 200 ms window are dropped; the timestamp is only refreshed at the end,
        // so early returns do not extend the window.
        if (System.currentTimeMillis() - lastEventTime < 200L) {
            return; // 跳过重复事件
        }

        if (rewardAdController != null) {
            // Progress 1 is reset and nothing else happens; progress 2 is reset, the handler is
            // disabled and the download starts.
            if (rewardAdController.getRequest() != null && rewardAdController.getRequest().getProgress() == 1) {
                rewardAdController.getRequest().setProgress(0);
            } else if (rewardAdController.getRequest() != null && rewardAdController.getRequest().getProgress() == 2) {
                rewardAdController.getRequest().setProgress(0);
                rewardAdController.setEnabled(false);
                onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
            } else if (rewardAdController.isStatusUnchanged() && (resultEvent == null || resultEvent.getCount() == EnumOrderFrom.自动换壁纸.getCode())) {
                Video video = currentVideo;
                // VIP-only content stops here with a toast, whose wording depends on the event
                // flag.
                if (video != null && video.isVipExclusive()) {
                    if (resultEvent != null && resultEvent.isFlag()) {
                        ToastHelper.getInstance().showToastText("该手机号暂不支持开通会员，请换个手机号试试");
                    } else {
                        ToastHelper.getInstance().showToastText("该资源为VIP专属，开通会员全部资源免费使用");
                    }
                    return;
                }
                if (AdConfigManager.getInstance().isAdvertisShown()) {
                    // When a reward is unlocked, the ad is retried through AdChainHandler
                    // instead of applying directly.
                    if (rewardAdController.isRewardUnlocked()) {
                        if (resultEvent != null) {
                            skipAd = resultEvent.isFlag();
                        }
                        rewardAdController.setNext(new AdChainHandler());
                        rewardAdController.retry();
                    } else {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                    }
                } else {
                    // With ads not shown, only an event that is present and not enabled proceeds
                    // to download; a null event does nothing.
                    if (resultEvent != null && !resultEvent.isEnabled()) {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                    }
                }
            }
        }

        lastEventTime = System.currentTimeMillis();
    }

    @Subscriber
    public void onEventMainThread(VideoEvent videoEvent) {
        Logger.info("kade", className + " -> onEventMainThread -> AddWallpaperEvent");
        DebugLog.log(className + " -> onEventMainThread -> AddWallpaperEvent");

        if (videoEvent != null && videoEvent.getVideo() != null) {
            Video video = videoEvent.getVideo();
            // Adding goes through the same file and duplicate checks as any other pick.
            addVideo(video);
        }
    }


    /**
     * Shows the reward dialog unless the "sp_has_shown_reward_dialog" pref is set, in which case
     * the ad click is dispatched directly. showTip and num describe the remaining daily uses.
     */
    private void showAdTip(boolean showTip, int num) {
        try {
            Logger.info("kade", className + " -> showAdTip");
            DebugLog.logWithTag("kade", className + " -> showAdTip");
            boolean hasShown = PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog");
            if (!hasShown) {
                RewardAdDialog rewardAdDialog = new RewardAdDialog(this, "设壁纸自动换", showTip, num, new AdRewardListener() {
                    @Override
                    public void cancel() {
                        // Dismissing the dialog is logged as a failed set for the first video.
                        logSetResult(WallpaperAutoSettingActivity.this.videos.get(0), 2, "取消广告弹窗");
                    }

                    @Override
                    public void sure() {
                        if (rewardAdController != null) {
                            // Confirming triggers the handler's click, continuing the ad flow.
                            rewardAdController.dispatchClick();
                        }
                    }
                });
                if (!rewardAdDialog.isShowing()) {
                    rewardAdDialog.show();
                }
            } else {
                if (rewardAdController != null) {
                    rewardAdController.dispatchClick();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onSuccess(List<Video> list) {
        hideLoading();
        if (adapter != null) {
            int oldCount = videos.size();
            // Results go in before the placeholder. With two videos plus placeholder (oldCount 3)
            // and four results, size becomes 7 and the adapter gets start 3 and count 4.
            videos.addAll(videos.size() - 1, list);
            int newItemsCount = videos.size() - oldCount;
            adapter.setNewData(videos, oldCount, newItemsCount);
            ToastHelper.getInstance().showToastText("已为您推荐");
        }
    }

    @Override
    public void onError(Throwable throwable) {
        c_2.d(this, throwable);
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent openVipEvent) {
        Logger.info("kade", className + " -> OpenVipEvent : " + openVipEvent.getOrderFrom());
        DebugLog.log(className + " -> onEventMainThread -> " + openVipEvent.toString());
        // Only purchases started from the auto-wallpaper source are handled; a successful purchase
        // goes straight to download.
        if (openVipEvent.getOrderFrom() == EnumOrderFrom.自动换壁纸.getCode()) {
            if (openVipEvent.isSuccessed()) {
                //开通会员成功
                onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
            } else {
                // With ads not shown, a failed purchase does nothing further.
                if (!AdConfigManager.getInstance().isAdvertisShown()) {
                    return;
                }
                Video video = currentVideo;
                if (video != null && video.isVipExclusive()) {
                    if (openVipEvent.isUnSupport()) {
                        ToastHelper.getInstance().showToastText("该手机号暂不支持开通会员，请换个手机号试试");
                    } else {
                        ToastHelper.getInstance().showToastText("该资源为VIP专属，开通会员全部资源免费使用");
                    }
                    return;
                }
                // The progress handling matches the ResultEvent subscriber. Here a new
                // AdChainHandler is appended to the chain rather than set as the next step before
                // the retry.
                if (rewardAdController != null && rewardAdController.isStatusUnchanged() && rewardAdController.isRewardUnlocked()) {
                    if (rewardAdController.getRequest() != null && rewardAdController.getRequest().getProgress() == 1) {
                        rewardAdController.getRequest().setProgress(0);
                    } else if (rewardAdController.getRequest() != null && rewardAdController.getRequest().getProgress() == 2) {
                        rewardAdController.getRequest().setProgress(0);
                        rewardAdController.setEnabled(false);
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                    } else {
                        skipAd = openVipEvent.isUnSupport();
                        AdChainHandler handler = new AdChainHandler();
                        rewardAdController.appendHandler(handler);
                        rewardAdController.retry();
                    }
                } else {
                    // Without an unlocked, unchanged handler, only the unsupported-number case
                    // gets a toast.
                    if (openVipEvent.isUnSupport()) {
                        ToastHelper.getInstance().showToastText("该手机号暂不支持开通会员，请换个手机号试试");
                    }
                }
            }
        }
    }

    public void showLoading() {
        try {
            Logger.info("kade", className + " -> showLoading");
            // A new dialog is created on every call; hideLoading dismisses only the most recent
            // one.
            loadingDialog = new LoadingDialog(this, "");
            loadingDialog.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void hideLoading() {
        try {
            Logger.info("kade", className + " -> hideLoading");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Result 1 marks success and also reports a free-count use to the server; the code uses 2 for
     * failures. A null video skips the action log.
     */
    public void logSetResult(Video video, int result, String reason) {
        if (result == 1) {
            new ApiRepository().reportFreeCount();
        }
        if (video != null) {
            LogReporter.getInstance().saveUserActionLog(
                    new UserActionLogSaveReq("resource_set")
                            .buildProperties("resource_id", video.getId())
                            .buildProperties("resource_name", video.getName())
                            .buildProperties("resource_author", video.getCreator())
                            .buildProperties("resource_type", 1)
                            .buildProperties("category_id", video.getCategoryId())
                            .buildProperties("category_name", video.getCategory())
                            .buildProperties("set_type", "set_auto_wp")
                            .buildProperties("set_status", result)
                            .buildProperties("failure_reason", reason));
        }
    }

    public void logWallpaperClick(Video video) {
        ChargeLogReq logReq = new ChargeLogReq();
        // The charge log is stored in prefs under "data_charge_log" as well as sent as a click
        // action log, so it outlives this screen.
        logReq.ev_path = "ev.charge.wp." + "set_auto_wp";
        logReq.resource_id = video.getId();
        logReq.resource_type = video.gainResourceType();
        logReq.resource_name = video.getName();
        logReq.resource_author = video.getCreator();
        logReq.resource_category_id = video.getCategoryId();
        logReq.resource_category = video.getCategory();
        logReq.sub_module = 9;
        logReq.pcolumns_id = EnumTabType.动态壁纸.getValue();

        Logger.info("kade", "saveChargeVideoLog....." + logReq.toString());
        PrefsStore.getInstance().putObject("data_charge_log", logReq);

        LogReporter.getInstance().saveUserActionLog(
                new UserActionLogSaveReq("wp_click")
                        .buildProperties("resource_id", video.getId())
                        .buildProperties("resource_name", video.getName())
                        .buildProperties("resource_author", video.getCreator())
                        .buildProperties("resource_type", 1)
                        .buildProperties("category_id", video.getCategoryId())
                        .buildProperties("category_name", video.getCategory())
                        .buildProperties("click_location", "set_auto_wp"));
    }

    @Override
    public void onCallBack(Integer type, Integer... params) {
        // Ad close and handled-click both lead to the permission check and download.
        if (type == EnumVideoSetCallBackType.OnAdClose.getValue() || type == EnumVideoSetCallBackType.HandleClick.getValue()) {
            checkPermissionAndDownload();
        } else if (type == EnumVideoSetCallBackType.ShowAdTip.getValue()) {
            Video video = currentVideo;
            // VIP-only content is blocked here with the unsupported-number message.
            if (video != null && video.isVipExclusive()) {
                ToastHelper.getInstance().showToastText("该手机号暂不支持开通会员，请换个手机号试试");
                return;
            }
            // A free use, when one is available, skips the ad and downloads at once.
            if (DeviceInfo.consumeFreeUse()) {
                checkPermissionAndDownload();
            } else {
                final ApiRepository apiRepository = new ApiRepository();
                apiRepository.queryLeaveCount(new RequestCallback<LeaveCount>() {
                    @Override
                    public void onSuccess(LeaveCount leaveCount) {
                        // skipAd forces a plain tip, ignoring the server's limits.
                        if (skipAd) {
                            showAdTip(false, 0);
                            return;
                        }
                        // The tip appears when there is no limit or uses remain. With a limit and
                        // 0 uses left, nothing is shown and the flow stops.
                        if (!leaveCount.isLimit() || leaveCount.getLeave_count() > 0) {
                            showAdTip(leaveCount.isLimit(), leaveCount.getLeave_count());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // On a query failure the tip is still shown, without limit info.
                        showAdTip(false, 0);
                    }
                });
            }
        }
    }
}
