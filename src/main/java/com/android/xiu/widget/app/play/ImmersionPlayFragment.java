package com.android.xiu.widget.app.play;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.create.CreationActivity;
import com.android.xiu.widget.app.gesturelock.GestureLockConfigActivity;
import com.android.xiu.widget.app.hotrank.list.HotRankListActivity;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.app.play.creatorinfo.CreatorInfoActivity;
import com.android.xiu.widget.app.play.mould.MouldActivity;
import com.android.xiu.widget.app.setcallvideo.VideoSetActivity;
import com.android.xiu.widget.core.keeplive.MainService;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.LeaveCount;
import com.android.xiu.widget.model.entity.PlayerInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumShareType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.model.enums.EnumVideoSetCallBackType;
import com.android.xiu.widget.nbzui.adapter.PlayerAdapter;
import com.android.xiu.widget.widget.CustomDialog;
import com.android.xiu.widget.widget.LoadingDialog;
import com.android.xiu.widget.widget.PlayerWidget;
import com.android.xiu.widget.widget.ShareDialog;
import com.android.xiu.widget.widget.WallPaperVoiceSetDialog;
import com.de.bzwidget.wallpager.VideoWallPaperService;
import com.de.bzwidget.wallpager.WallpaperUtil;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.ui.view.OpenVipDialog;
import com.galmevio.client.ui.view.RewardAdDialog1;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.rtmp.ITXVodPlayListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.UUID;

import accessibility.AccessibilityController;
import ads.AdConfigManager;
import app.callback.ResultCallback;
import app.download2.DownloadProgressListener;
import app.download2.DownloadResultListener;
import app.event.KeyedValue;
import app.event.ResultEvent;
import app.event.WallPaperEvent;
import app.injection.DaggerImmersionPlayComponent;
import app.listener.RequestCallback;
import app.logging.LogReporter;
import app.order.RingSetManager;
import app.order.VrbtOrderManager;
import app.recommend.RecommendVideoHelper;
import app.remote.ApiRepository;
import app.session.AppState;
import app.session.GuideConfigStore;
import app.session.PermissionNames;
import app.util2.DeviceInfo;
import app.util2.Logger;
import app.util2.Md5Util;
import app.util2.PrefsStore;
import app.util2.StorageDirs;
import app.util2.ToastHelper;
import app.video4.DownloadHandler;
import app.video4.WallpaperSetter;
import callback.ActionCallback;
import callback.PlayerPageListener;
import common.ClickGuard;
import constants.PermissionConstants;
import download2.DownloadRunnable;
import download2.Downloader;
import immersionplay.ImmersionPlayRepository;
import permission.PermissionChecker;
import prefs.SpHelper;
import reward.ad.AdChainHandler;
import reward.ad.AdRequest;
import reward.ad.BaseAdHandler;
import reward.ad.ChainHandlerImpl;
import reward.ad.ChargeAdVideoHandler;
import reward.ad.DownloadRewardAdHandler;
import reward.ad.FirstSetRewardHandler;
import reward.ad.HandlerFactory;
import reward.ad.LockScreenAdHandler;
import reward.ad.RingUnlockHandler;
import reward.ad.WallPaperAdHandler;
import reward.ad.WeChatSkinAdHandler;
import reward.ad.WeChatSkinRewardHandler;
import utils.FileUtil;

/**
 * The immersive full-screen player: a vertical pager of PlayerWidget pages fed by the presenter.
 * The centred page plays, the others wait prepared. A set button on a page goes through the
 * reward-ad gate (onCallBack), then downloads the file and applies it by clickType; call shows go
 * to VideoSetActivity, album saves to DownloadHandler.
 */
public class ImmersionPlayFragment extends BaseFragment<ImmersionPlayPresenter> implements ImmersionPlayRepository,
        ITXVodPlayListener, PlayerPageListener, PlayerWidget.ShareCallback, ResultCallback<Integer, Integer> {
    public static final String TAG = "ImmersionPlayFragment";
    private static final int REQUEST_WALLPAPER = 260;
    private static final int REQUEST_VIDEO_SET = 117;

    ViewPager2 mViewPagerPlayers;
    LottieAnimationView mIvScrollGuide;
    FrameLayout mLayoutGuide;
    FrameLayout mLayoutDefault;
    ImageView mIvLoading;
    FrameLayout mLayoutLoading;
    View mCover;
    TextView mTvErrorHint;
    CoordinatorLayout mCoordinatorLayout;

    private int columnsId;
    private int secondColumnsId;
    private int pcolumnsId;
    private int pageIndex;
    private int source;
    private int from;
    private int relatedId;
    private int mediaType;
    private int keywordId;
    private int searchFrom;
    private String keyword;
    private String category;
    private String relatedTopic;
    private String resId;
    private int compilationId;
    private int rankId;
    private String creator;
    private int hotspotId;
    private boolean isWallpaperRecommend;
    private int themeId;
    private int hotColumnsId;
    private int videoId;
    private boolean hasMore;
    private final int pageSize = 20;

    private PlayerAdapter adapter;
    private List<Video> videoList;
    private Video currentVideo;
    private int currentPosition = -1;
    private int lastPreloadPosition;
    private int clickType;
    private BaseAdHandler handler;
    private boolean rewardPending;
    private RewardAdDialog1 rewardDialog;
    private LoadingDialog loadingDialog;
    /** Raised while the system wallpaper picker runs, so its WallPaperEvent counts as success. */
    private boolean isWaitingWallpaperSet;
    private long lastResultTime;

    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            ImmersionPlayFragment.this.onPageSelected(position);
        }
    };

    private final DownloadResultListener downloadListener = new DownloadResultListener() {
        @Override
        public void onDownloadFail(DownloadRunnable task, int code, String error) {
            onSetFailed("视频文件下载错误，code: " + code + "，msg: " + error);
        }

        @Override
        public void onDownloadSuccess(DownloadRunnable task, File file) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> applyFile(file.getAbsolutePath()));
            }
        }
    };

    private final DownloadProgressListener progressListener = (task, downloaded, total) -> {
        if (total > 0 && getActivity() != null) {
            int percent = (int) (downloaded * 100 / total);
            getActivity().runOnUiThread(() -> {
                if (loadingDialog != null) {
                    loadingDialog.setMessage(getString(R.string.downloading) + percent + "%");
                }
            });
        }
    };

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerImmersionPlayComponent.builder()
                .setAppComponent(appComponent)
                .setRepository(this)
                .build()
                .inject(this);
    }

    @Override
    public void initParam(Bundle bundle) {
        columnsId = bundle.getInt("data_columns_id");
        secondColumnsId = bundle.getInt("data_second_columns_id");
        pcolumnsId = bundle.getInt("data_pcolumns_id");
        pageIndex = bundle.getInt("data_page_index", 1);
        source = bundle.getInt("data_module", EnumTabType.列表栏目.getValue());
        from = bundle.getInt("data_from");
        relatedId = bundle.getInt("data_related_id");
        mediaType = bundle.getInt("data_type");
        keywordId = bundle.getInt("data_search_keyword_id");
        searchFrom = bundle.getInt("data_search_from");
        keyword = bundle.getString("data_search_keyword");
        category = bundle.getString("data_category");
        relatedTopic = bundle.getString("data_related_topic");
        resId = bundle.getString("data_res_id");
        compilationId = bundle.getInt("data_compilation_Id");
        rankId = bundle.getInt("data_rank_Id");
        creator = bundle.getString("data_creator");
        hotspotId = bundle.getInt("data_hotspot_id");
        isWallpaperRecommend = bundle.getBoolean("data_is_wallpaper_recommend");
        themeId = bundle.getInt("data_theme_id");
        hotColumnsId = bundle.getInt("data_hot_columns_id");
        videoId = bundle.getInt("data_video_id");
        hasMore = bundle.getBoolean("data_has_more");
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getActivity() != null) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        return inflater.inflate(R.layout.fragment_immersion_play, container, false);
    }

    /**
     * The presenter may report its seeded list at once, before the pager exists; the pager then
     * starts from that list. PlayerActivity opens no preloaded tab page, hence preMode false.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.info("neil", TAG + " -> initData -> columnsId: " + columnsId + ", source: " + source);
        if (mPresenter != null) {
            mPresenter.initParams(columnsId, secondColumnsId, pcolumnsId, pageIndex, source, from, relatedId, mediaType,
                    keywordId, searchFrom, keyword, pageSize, false, category, relatedTopic, resId, compilationId,
                    rankId, creator, hotspotId, isWallpaperRecommend, themeId, hotColumnsId);
        }
        int start = findVideoPosition(videoId);
        adapter = new PlayerAdapter(getActivity(), this, this, start, false, source, true, true, true, 0);
        adapter.setHasStableIds(true);
        mViewPagerPlayers.setAdapter(adapter);
        mViewPagerPlayers.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        mViewPagerPlayers.registerOnPageChangeCallback(pageChangeCallback);
        if (videoList != null) {
            adapter.setNewData(videoList, 0, 0);
            mViewPagerPlayers.setCurrentItem(start, false);
        }
        if (PrefsStore.getInstance().getBoolean("key_preview_guide", true)) {
            mLayoutGuide.setVisibility(View.VISIBLE);
            mIvScrollGuide.playAnimation();
        }
    }

    private int findVideoPosition(int id) {
        if (videoList != null) {
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getId() == id) {
                    return i;
                }
            }
        }
        return 0;
    }

    private Video getVideoAt(int position) {
        return videoList != null && position >= 0 && position < videoList.size() ? videoList.get(position) : null;
    }

    private int getVideoCount() {
        return videoList != null ? videoList.size() : 0;
    }

    /**
     * Pauses the page left and resumes the centred one; near the end of the list the next page of
     * videos is asked for, once per position.
     */
    public void onPageSelected(int position) {
        PlayerInfo previous = adapter.getPlayerInfo(currentPosition);
        if (previous != null && previous.txVodPlayer != null && currentPosition != position) {
            previous.txVodPlayer.pause();
        }
        if (mPresenter != null && currentVideo != null) {
            mPresenter.logPlayShow(currentVideo);
        }
        currentPosition = position;
        currentVideo = getVideoAt(position);
        if (currentVideo == null) {
            return;
        }
        currentVideo.setPosition(position);
        PlayerInfo info = adapter.getPlayerInfo(position);
        if (info != null && info.txVodPlayer != null) {
            info.txVodPlayer.resume();
        }
        if (mPresenter != null) {
            mPresenter.logResourcePlay(currentVideo);
            mPresenter.saveCategoryCountAsync(currentVideo);
            if (hasMore && position >= getVideoCount() - 2 && position > lastPreloadPosition) {
                lastPreloadPosition = position;
                mPresenter.doQueryVideos(position, true);
            }
        }
        if (position % pageSize == 0) {
            EventBus.getDefault().post(new KeyedValue(MainActivity.class.getSimpleName(), EnumAdShowType.详情页沉浸式视频.getValue()));
        }
    }

    @Override
    public void onSuccess(List<Video> videos, int startIndex, int itemCount) {
        mLayoutDefault.setVisibility(View.GONE);
        videoList = videos;
        if (adapter != null) {
            adapter.setNewData(videos, startIndex, itemCount);
        }
        if (currentVideo == null && currentPosition >= 0) {
            currentVideo = getVideoAt(currentPosition);
        }
    }

    @Override
    public void hasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public void refresh() {
        mViewPagerPlayers.setAdapter(adapter);
        mViewPagerPlayers.setCurrentItem(Math.max(currentPosition, 0), false);
    }

    /** The recommended videos go right after the current page. */
    @Override
    public void showRecommendVideos(List<Video> videos) {
        if (videos == null || videos.isEmpty() || mPresenter == null) {
            return;
        }
        int index = currentPosition + 1;
        for (Video video : videos) {
            if (mPresenter.insertVideo(index, video)) {
                index++;
            }
        }
        adapter.setNewData(videoList, currentPosition + 1, index - currentPosition - 1);
        adapter.notifyItemRangeChanged(index, getVideoCount() - index);
    }

    @Override
    public void onDeleteSuccess(Video video, int position) {
        ToastHelper.getInstance().showToastRes(R.string.main_dialog_video_delete_success);
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    /** The draw ad's close button: the ads leave the list. */
    @Override
    public void onSettingsClick() {
        adapter.removeAdvertisements();
    }

    @Override
    public void onPermissionSuccess() {
        downloadAndApply();
    }

    @Override
    public void onPermissionFailure() {
        onSetFailed("请授予读写外部存储权限");
    }

    @Override
    public void onDismiss() {
        hideLoading();
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.info("neil", TAG + " -> onError -> " + throwable.getMessage());
        if (getVideoCount() == 0 && mLayoutDefault != null) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            mTvErrorHint.setOnClickListener(v -> mPresenter.dropDown());
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(message);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.layout_guide) {
            hideGuide();
        }
    }

    private boolean hideGuide() {
        if (mLayoutGuide == null || mLayoutGuide.getVisibility() != View.VISIBLE) {
            return false;
        }
        mLayoutGuide.setVisibility(View.GONE);
        mIvScrollGuide.cancelAnimation();
        PrefsStore.getInstance().putBoolean("key_preview_guide", false);
        return true;
    }

    // ---- PlayerActivity ----

    /** A showing scroll guide takes the back press. */
    public boolean handleBackPressed() {
        return hideGuide();
    }

    /** A video whose music was changed here asks before the change is dropped. */
    public boolean showMusicChangeDialog() {
        if (currentVideo == null || !currentVideo.hasChangeMusic() || getActivity() == null) {
            return false;
        }
        new CustomDialog.Builder(getActivity())
                .setMessage("配乐已更换，确定放弃吗？")
                .setPositiveButtonText("放弃", (dialog, which) -> {
                    dialog.dismiss();
                    currentVideo.setChangeMusic(false);
                    getActivity().finish();
                })
                .setNegativeButtonText("取消", (dialog, which) -> dialog.dismiss())
                .create().show();
        return true;
    }

    /** On the favourites tab the activity finishes with the ids whose collect state changed. */
    public boolean handleCollectBack() {
        if (!isFavoriteTab() || getActivity() == null || mPresenter == null) {
            return false;
        }
        Intent result = new Intent();
        result.putExtra(PermissionNames.DATA_FAVORITE_LIST, (Serializable) mPresenter.getCollectedIds());
        getActivity().setResult(Activity.RESULT_OK, result);
        getActivity().finish();
        return true;
    }

    public boolean isFavoriteTab() {
        return source == EnumTabType.收藏.getValue();
    }

    public void onSetRingResult(Boolean success) {
        if (Boolean.TRUE.equals(success)) {
            onSetSucceeded();
        } else {
            onSetFailed("设置铃声失败");
        }
    }

    /**
     * The follow-up chosen in a set's result dialog: the call-show value sets the video as call
     * show, any other sets it as wallpaper.
     */
    public void onSetSuccess(int action) {
        if (action == EnumVideoBtnClickType.设来电秀.getValue()) {
            onSetCallShowClick(currentVideo, false);
        } else {
            onWallPaperClick(currentVideo);
        }
    }

    // ---- the reward-ad gate ----

    /**
     * HandleClick runs the set; ShowAdTip offers the reward video (or a free use); OnAdClose, after
     * a watched video, runs the set or first the offer chain when one is configured.
     */
    @Override
    public void onCallBack(Integer type, Integer... values) {
        AccessibilityController.getInstance().setClickType(clickType);
        if (type == EnumVideoSetCallBackType.HandleClick.getValue()) {
            handleClick();
            if (handler != null) {
                handler.setEnabled(false);
            }
        } else if (type == EnumVideoSetCallBackType.ShowAdTip.getValue()) {
            if (currentVideo != null && currentVideo.isVipExclusive()) {
                new OpenVipDialog(getActivity(), "该资源为VIP专属，开通会员全部资源免费使用", handler.getRequest().getTotal()).show();
                return;
            }
            if (DeviceInfo.consumeFreeUse()) {
                handleClick();
                return;
            }
            new ApiRepository().queryLeaveCount(new RequestCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount count) {
                    if (rewardPending) {
                        showAdTip(false, 0);
                    } else if (!count.isLimit() || count.getLeave_count() > 0) {
                        showAdTip(count.isLimit(), count.getLeave_count());
                    }
                }

                @Override
                public void onError(String error) {
                    showAdTip(false, 0);
                }
            });
        } else if (type == EnumVideoSetCallBackType.OnAdClose.getValue()) {
            if (handler != null) {
                handler.setEnabled(false);
            }
            if (handler != null && PrefsStore.getInstance().getBoolean("sp_show_adv_order") && DeviceInfo.shouldShowVip()
                    && PrefsStore.getInstance().getBoolean("configed_product")) {
                handler.setRequestProgress(2);
                handler.setNext(new ChainHandlerImpl());
                handler.retry();
            } else {
                handleClick();
            }
        }
    }

    private void showAdTip(boolean limit, int leaveCount) {
        if (PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
            onShowRewardClick();
        } else if (getActivity() != null) {
            rewardDialog = new RewardAdDialog1(getActivity(), clickType, limit, leaveCount, this);
            rewardDialog.show();
        }
    }

    @Override
    public void onShowRewardClick() {
        if (handler != null) {
            handler.dispatchClick();
        }
    }

    @Override
    public void onShowRewardCancel() {
        String reason = LogReporter.getInstance().getPrefix();
        logSet(TextUtils.isEmpty(reason) ? "取消其他情况广告解锁" : reason, LogEnums.SET_STATE.UN_SETTING.ordinal());
        GuideConfigStore.getInstance().setGuideSkipped(false);
        GuideConfigStore.getInstance().setGuideFinished(false);
    }

    /**
     * A pay or reward result: with the reward unlock on, the ad link is chained and the gate asked
     * again; otherwise the set goes on. Results within 200 ms of the last are dropped.
     */
    @Subscriber
    public void onEventMainThread(ResultEvent event) {
        long now = System.currentTimeMillis();
        if (now - lastResultTime < 200 || handler == null || !handler.isStatusUnchanged()
                || (event != null && !event.isSupported())) {
            lastResultTime = now;
            return;
        }
        lastResultTime = now;
        if (handler.getRequest() != null && handler.getRequest().getProgress() == 2) {
            handler.getRequest().setProgress(0);
            handler.setEnabled(false);
            handleClick();
        } else if (AdConfigManager.getInstance().isAdvertisShown() && handler.isRewardUnlocked()) {
            rewardPending = event != null && event.isFlag();
            handler.setNext(new AdChainHandler());
            handler.retry();
        } else {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
        }
    }

    @Subscriber
    public void onEventMainThread(WallPaperEvent event) {
        if (isWaitingWallpaperSet) {
            isWaitingWallpaperSet = false;
            onWallpaperApplied();
        }
    }

    private boolean shouldShowVipAd() {
        return PrefsStore.getInstance().getBoolean("sp_ad_dialog_show_open_vip")
                && AdConfigManager.getInstance().isUnlockRewardVideoEnabled()
                && !PrefsStore.getInstance().getBoolean("can_not_open_vip");
    }

    /**
     * Remembers what is set and starts the gate with the handler that keeps the unlock record of
     * that kind of set.
     */
    private void startSet(Video video, int type, int orderFrom) {
        if (video == null || getActivity() == null || !ClickGuard.isAllowed()) {
            return;
        }
        clickType = type;
        currentVideo = video;
        PrefsStore.getInstance().putInt("sp_click_type", type);
        AdRequest request = new AdRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(), orderFrom, source, this);
        if (type == EnumVideoBtnClickType.设壁纸.getValue() || type == EnumVideoBtnClickType.自动换.getValue()) {
            handler = new WallPaperAdHandler(null, request);
        } else if (type == EnumVideoBtnClickType.设锁屏.getValue() || type == EnumVideoBtnClickType.设文字锁屏.getValue()) {
            handler = new LockScreenAdHandler(null, request);
        } else if (type == EnumVideoBtnClickType.设铃声.getValue()) {
            handler = new RingUnlockHandler(null, request);
        } else if (type == EnumVideoBtnClickType.设微信皮肤.getValue()) {
            handler = new WeChatSkinRewardHandler(null, request);
        } else if (type == EnumVideoBtnClickType.设QQ皮肤.getValue()) {
            handler = new WeChatSkinAdHandler(null, request);
        } else if (type == EnumVideoBtnClickType.设充电视频.getValue()) {
            handler = new ChargeAdVideoHandler(null, request);
        } else if (type == EnumVideoBtnClickType.保存相册.getValue()) {
            handler = new DownloadRewardAdHandler(null, request);
        } else {
            handler = new FirstSetRewardHandler(null, request);
        }
        handler.setNext(HandlerFactory.create(handler.needWatchAd(), !shouldShowVipAd()));
        handler.startCheck();
    }

    // ---- the set itself ----

    private void handleClick() {
        if (currentVideo == null || getActivity() == null) {
            return;
        }
        GuideConfigStore.getInstance().setGuideSkipped(false);
        GuideConfigStore.getInstance().setGuideFinished(false);
        if (clickType == EnumVideoBtnClickType.保存相册.getValue()) {
            new DownloadHandler(getActivity(), currentVideo, this::onSavedToAlbum).saveToAlbum();
        } else if (clickType == EnumVideoBtnClickType.设来电秀.getValue()) {
            PlayerInfo info = adapter.getPlayerInfo(currentPosition);
            if (info != null && info.txVodPlayer != null) {
                info.txVodPlayer.pause();
                currentVideo.setDuration((int) info.txVodPlayer.getDuration());
            }
            AppState.getInstance().setCurrentVideo(currentVideo);
            Intent intent = new Intent(getActivity(), VideoSetActivity.class);
            intent.putExtra("data_module", source);
            startActivityForResult(intent, REQUEST_VIDEO_SET);
        } else if (PermissionChecker.hasPermissions(getActivity(), PermissionConstants.PermissionKeys.STORAGE)) {
            downloadAndApply();
        } else if (mPresenter != null) {
            mPresenter.requestStoragePermission(this, 3, 265);
        }
    }

    private void onSavedToAlbum(Integer code, String... results) {
        if (code == 1 && mPresenter != null) {
            mPresenter.logDownloadLocal(currentVideo);
            mPresenter.saveMyDownloadAsync(currentVideo);
            logSet(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal());
        } else {
            logSet(results.length > 0 ? results[0] : null, LogEnums.SET_STATE.SETTING_FAILED.ordinal());
        }
    }

    /**
     * Images become a wallpaper video in WallpaperSetter. Videos (the audio track for a ring) are
     * downloaded where the presenter puts set files, unless already there.
     */
    private void downloadAndApply() {
        if (currentVideo == null || getActivity() == null) {
            return;
        }
        if (currentVideo.getType() == EnumCollectQueryType.图片.getValue()) {
            new WallpaperSetter(getActivity(), this, clickType, this::onWallpaperSetterResult).downloadAndSet(currentVideo);
            return;
        }
        String url = currentVideo.getVideoOverlayUrl();
        String path;
        if (clickType == EnumVideoBtnClickType.设铃声.getValue() && !TextUtils.isEmpty(currentVideo.getAacUrl())) {
            url = currentVideo.getAacUrl();
            path = StorageDirs.getAudioDir(getActivity()) + File.separator + Md5Util.md5Hex(url) + ".aac";
        } else {
            path = mPresenter.resolveVideoPath(source, clickType, currentVideo, url);
        }
        if (TextUtils.isEmpty(path)) {
            onSetFailed("设置失败，视频从本地相册被删除了");
        } else if (FileUtil.fileExists(path)) {
            applyFile(path);
        } else {
            showLoading();
            Downloader.getInstance().downloadFile(path, UUID.randomUUID().toString(), url, true, downloadListener, progressListener);
        }
    }

    /** WallpaperSetter codes: 1 done or a skin video, 2 failed, 3 a lock-screen video, 4 an auto-change video. */
    private void onWallpaperSetterResult(Integer code, String... results) {
        String path = results.length > 0 ? results[0] : null;
        if (code == 2) {
            onSetFailed(path);
        } else if (path != null && code != 1 || clickType == EnumVideoBtnClickType.设微信皮肤.getValue()
                || clickType == EnumVideoBtnClickType.设QQ皮肤.getValue()) {
            applyFile(path);
        } else {
            onWallpaperApplied();
        }
    }

    /** Hands the video to the system's live-wallpaper picker; onActivityResult learns the outcome. */
    private void setVideoWallpaper(String path) {
        isWaitingWallpaperSet = true;
        GuideConfigStore.getInstance().setGuideDismissed(true);
        WallpaperUtil.setWallPaper(this, path);
    }

    /**
     * The set kinds the app's service shows keep their file's path in a tag file of the video root
     * directory; the service reloads them. Wallpapers go through the system picker, rings through
     * RingSetManager.
     */
    private void applyFile(String path) {
        hideLoading();
        if (getActivity() == null || path == null) {
            return;
        }
        if (clickType == EnumVideoBtnClickType.设壁纸.getValue() || clickType == EnumVideoBtnClickType.自动换.getValue()) {
            boolean auto = clickType == EnumVideoBtnClickType.自动换.getValue();
            SpHelper.putBoolean("wallpaper_is_set_auto", auto);
            SpHelper.putBoolean("wallpaper_is_set_time_wallpaper", false);
            if (mPresenter != null) {
                mPresenter.saveWallpaperVideoDb(currentVideo, path, auto ? currentVideo.getId() : 0);
            }
            if (SpHelper.getBoolean("wallpaper_is_have_voice", false)) {
                setVideoWallpaper(path);
                return;
            }
            // A silent wallpaper offers its sound first: set as it is, or with sound on.
            new WallPaperVoiceSetDialog(getActivity(), new WallPaperVoiceSetDialog.VoiceSetCallback<String>() {
                @Override
                public void onNegative() {
                    setVideoWallpaper(path);
                }

                @Override
                public void onPositive() {
                    SpHelper.putBoolean("wallpaper_is_have_voice", true);
                    setVideoWallpaper(path);
                }
            }).show();
        } else if (clickType == EnumVideoBtnClickType.设铃声.getValue()) {
            RingSetManager.getInstance().setRingFromLocal(getActivity(), true, 1, 0, currentVideo.getName(), path,
                    currentVideo.getDuration(), new ActionCallback() {
                        @Override
                        public void onResult(Boolean success) {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> onSetRingResult(success));
                            }
                        }

                        @Override
                        public void onAction(int action) {
                            onSetSuccess(action);
                        }

                        @Override
                        public void dismiss() {
                            hideLoading();
                        }
                    });
        } else {
            String tagFile;
            if (clickType == EnumVideoBtnClickType.设微信皮肤.getValue()) {
                tagFile = "current_we_chat_skin_path";
                MainService.startCheckSkinService(getActivity());
            } else if (clickType == EnumVideoBtnClickType.设QQ皮肤.getValue()) {
                tagFile = "current_qq_skin_path";
                MainService.startCheckSkinService(getActivity());
            } else if (clickType == EnumVideoBtnClickType.设充电视频.getValue()) {
                tagFile = "current_charge_video_path";
            } else {
                tagFile = "current_lock_screen_path";
                SpHelper.putBoolean("sp_has_lock_screen", true);
                SpHelper.putBoolean("wallpaper_is_set_text_lockscreen", clickType == EnumVideoBtnClickType.设文字锁屏.getValue());
            }
            FileUtil.writeStringToFile(new File(StorageDirs.getVideoRootDir(getActivity()) + File.separator + tagFile), path);
            MainService.enableAndStart();
            onSetSucceeded();
        }
    }

    private void onWallpaperApplied() {
        GuideConfigStore.getInstance().setGuideDismissed(false);
        onSetSucceeded();
    }

    private void onSetSucceeded() {
        hideLoading();
        logSet(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal());
        new ApiRepository().reportFreeCount();
        if (mPresenter != null && currentVideo != null) {
            mPresenter.saveSetHistoryAsync(currentVideo);
            mPresenter.showSetDialogDefault(getActivity(), currentVideo, clickType, new ActionCallback() {
                @Override
                public void onResult(Boolean result) {
                    Logger.info("neil", TAG + " -> set dialog result : " + result);
                }

                @Override
                public void onAction(int action) {
                    onSetSuccess(action);
                }

                @Override
                public void dismiss() {
                    resumeCurrent();
                }
            });
        }
    }

    private void onSetFailed(String reason) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            hideLoading();
            ToastHelper.getInstance().showToastTextSafe(TextUtils.isEmpty(reason) ? "设置失败" : reason);
        });
        logSet(reason, LogEnums.SET_STATE.SETTING_FAILED.ordinal());
    }

    private void logSet(String reason, int state) {
        if (mPresenter != null && currentVideo != null) {
            LogEnums.SET_TAB tab = mPresenter.toSetTab(clickType);
            mPresenter.logSetResult(currentVideo, reason, null, state, tab, 0);
            mPresenter.logResourceSet(currentVideo, tab, state, reason);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WALLPAPER && isWaitingWallpaperSet) {
            isWaitingWallpaperSet = false;
            if (getActivity() != null && (VideoWallPaperService.isVideoWallpaperRunning(getActivity())
                    || WallpaperUtil.isXiaoMiWallPaperRunning(getActivity()))) {
                onWallpaperApplied();
            } else {
                GuideConfigStore.getInstance().setGuideDismissed(false);
                logSet("取消设置壁纸", LogEnums.SET_STATE.UN_SETTING.ordinal());
            }
        } else if (requestCode == REQUEST_VIDEO_SET) {
            resumeCurrent();
            if (resultCode == Activity.RESULT_OK && data != null) {
                clickType = data.getIntExtra("click_type", EnumVideoBtnClickType.设来电秀.getValue());
                logSet(data.getStringExtra("set_reason"), data.getIntExtra("set_status", 0));
            } else {
                logSet("来电秀未设置-点击返回", LogEnums.SET_STATE.UN_SETTING.ordinal());
            }
        } else if (requestCode == 265 && PermissionChecker.hasPermissions(getActivity(), PermissionConstants.PermissionKeys.STORAGE)) {
            downloadAndApply();
        }
    }

    // ---- the pages' buttons ----

    @Override
    public void onBackClick(int position, boolean isCategory) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onWallPaperClick(Video video) {
        startSet(video, EnumVideoBtnClickType.设壁纸.getValue(), EnumOrderFrom.设壁纸.getCode());
    }

    @Override
    public void onCollect(boolean isCollect, Video video, int position) {
        if (mPresenter != null) {
            mPresenter.setCollect(isCollect, video);
        }
    }

    @Override
    public void onSetWeChatSkinClick(Video video, int clickType) {
        startSet(video, clickType, EnumOrderFrom.设微信QQ皮肤.getCode());
    }

    @Override
    public void onSetRingClick(Video video) {
        startSet(video, EnumVideoBtnClickType.设铃声.getValue(), EnumOrderFrom.设铃声.getCode());
    }

    @Override
    public void onDownloadClick(Video video) {
        startSet(video, EnumVideoBtnClickType.保存相册.getValue(), EnumOrderFrom.保存本地.getCode());
    }

    /** Flips the page's HD flag, which the logs report, and rebinds the page. */
    @Override
    public void onHighClick(Video video) {
        video.setUsingHdRes(!video.isUsingHdRes());
        if (mPresenter != null) {
            mPresenter.logResourceClick(video, "", "hd_res");
        }
        adapter.updateItem(currentPosition, currentPosition, video);
    }

    @Override
    public void onMouldMakeClick(Video video) {
        AppState.getInstance().setCurrentVideo(video);
        Intent intent = new Intent(getActivity(), MouldActivity.class);
        intent.putExtra("data_columns_id", EnumTabType.影集模板.getValue());
        intent.putExtra("data_related_id", video.getMouldId());
        launchActivity(intent);
    }

    @Override
    public void onCreatorClick(Video video) {
        AppState.getInstance().setCurrentVideo(video);
        Intent intent = new Intent(getActivity(), CreatorInfoActivity.class);
        intent.putExtra("data_ev_path", "ev.creator.detail");
        launchActivity(intent);
    }

    @Override
    public void onHotClick(Video video) {
        Intent intent = new Intent(getActivity(), PlayerActivity.class);
        intent.putExtra("data_module", EnumTabType.热门视频.getValue());
        intent.putExtra("data_hotspot_id", video.getHotspotId());
        intent.putExtra("data_has_more", true);
        launchActivity(intent);
    }

    @Override
    public void onRankClick(Video video) {
        Intent intent = new Intent(getActivity(), HotRankListActivity.class);
        intent.putExtra("data_theme_id", video.getRankId());
        intent.putExtra("data_from", source);
        launchActivity(intent);
    }

    /** The share panel; on one's own works (发布详情) it also offers deleting the work. */
    @Override
    public void onShareClick(Video video, int position) {
        if (getActivity() == null || mPresenter == null) {
            return;
        }
        mPresenter.logShare(video);
        new ShareDialog(getActivity(), source, video, type -> onShareTypeSelected(video, position, type)).show();
    }

    private void onShareTypeSelected(Video video, int position, int type) {
        if (type == EnumShareType.删除.getValue()) {
            mPresenter.logDelete(video);
            mPresenter.deleteProduction(video, position);
        } else if (type == EnumShareType.保存本地.getValue()) {
            onDownloadClick(video);
        } else if (type == EnumShareType.来电秀.getValue()) {
            onSetCallShowClick(video, false);
        } else if (type == EnumShareType.充电视频.getValue()) {
            onSetChargeVideoClick(video);
        } else if (type <= EnumShareType.QQ空间.getValue()) {
            mPresenter.logShareTo(video, type);
            UMWeb web = new UMWeb(video.getShareUrl());
            web.setTitle(video.getName());
            SHARE_MEDIA platform = type == EnumShareType.微信好友.getValue() ? SHARE_MEDIA.WEIXIN
                    : type == EnumShareType.微信朋友圈.getValue() ? SHARE_MEDIA.WEIXIN_CIRCLE
                    : type == EnumShareType.QQ好友.getValue() ? SHARE_MEDIA.QQ : SHARE_MEDIA.QZONE;
            new ShareAction(getActivity()).setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA media) {
                    Logger.info("neil", TAG + " -> share onStart: " + media);
                }

                @Override
                public void onResult(SHARE_MEDIA media) {
                    ToastHelper.getInstance().showToastText("分享成功");
                }

                @Override
                public void onError(SHARE_MEDIA media, Throwable t) {
                    ToastHelper.getInstance().showToastText("分享失败," + t.getMessage());
                }

                @Override
                public void onCancel(SHARE_MEDIA media) {
                    Logger.info("neil", TAG + " -> share onCancel: " + media);
                }
            }).share();
        }
    }

    @Override
    public void onAutoSwitchClick(Video video) {
        startSet(video, EnumVideoBtnClickType.自动换.getValue(), EnumOrderFrom.自动换壁纸.getCode());
    }

    @Override
    public void onSetVrbtClick(Video video) {
        clickType = EnumVideoBtnClickType.设视频彩铃.getValue();
        AppState.getInstance().setCurrentVideo(video);
        new VrbtOrderManager(getActivity(), video).start();
    }

    @Override
    public void onGestureLockClick(Video video) {
        startActivity(new Intent(getActivity(), GestureLockConfigActivity.class));
    }

    @Override
    public void onSetChargeVideoClick(Video video) {
        startSet(video, EnumVideoBtnClickType.设充电视频.getValue(), EnumOrderFrom.设充电视频.getCode());
    }

    @Override
    public void onSetCallShowClick(Video video, boolean isContact) {
        startSet(video, EnumVideoBtnClickType.设来电秀.getValue(), EnumOrderFrom.设来电秀.getCode());
    }

    @Override
    public void onSetLockScreenClick(Video video, boolean isText) {
        startSet(video, isText ? EnumVideoBtnClickType.设文字锁屏.getValue() : EnumVideoBtnClickType.设锁屏.getValue(),
                (isText ? EnumOrderFrom.设文字锁屏 : EnumOrderFrom.设锁屏).getCode());
    }

    @Override
    public void onPlayStateChanged(Video video, boolean playing) {
        if (mPresenter != null) {
            mPresenter.logPlayerOperate(video, playing ? "play" : "pause");
        }
    }

    /** Opens the same tag's videos, or the same category's. */
    @Override
    public void onSimilarVideoClick(int id, boolean sameTab) {
        if (currentVideo == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), PlayerActivity.class);
        intent.putExtra("data_module", sameTab ? EnumTabType.同标签.getValue() : EnumTabType.同分类.getValue());
        intent.putExtra("data_related_topic", currentVideo.getTagName());
        intent.putExtra("data_category", currentVideo.getCategory());
        intent.putExtra("data_related_id", sameTab ? 0 : currentVideo.getCategoryId());
        intent.putExtra("data_has_more", true);
        launchActivity(intent);
    }

    @Override
    public void openCreation() {
        Intent intent = new Intent(getActivity(), CreationActivity.class);
        intent.putExtra("data_ev_path", "ev.create.detail");
        intent.putExtra("data_columns_id", EnumTabType.创作.getValue());
        intent.putExtra("data_from", EnumTabType.创作.getValue());
        launchActivity(intent);
    }

    /** Any tap on a page ends the scroll guide. */
    @Override
    public void onClick() {
        hideGuide();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    // ---- the players ----

    /**
     * The first frame hides the page's cover; a prepared player that is not the centred page's
     * waits paused, the centred page's plays; an error with an empty list shows the error layout.
     */
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        PlayerInfo current = adapter.getPlayerInfo(currentPosition);
        boolean isCurrent = current != null && current.txVodPlayer == player;
        if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            mLayoutLoading.setVisibility(View.GONE);
            PlayerWidget widget = adapter.findWidget(isCurrent ? currentPosition : -1);
            if (widget != null && currentVideo != null && currentVideo.getType() != EnumCollectQueryType.图片.getValue()) {
                widget.mIvCover.setVisibility(View.GONE);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED && !isCurrent) {
            player.pause();
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED && isResumed()) {
            player.resume();
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END && isCurrent && currentVideo != null) {
            currentVideo.addCompletePlayCount();
            if (mPresenter != null) {
                mPresenter.logFinishPlay(currentVideo);
            }
            if (!currentVideo.isHasRecommend()) {
                currentVideo.setHasRecommend(true);
                RecommendVideoHelper.loadRecommendVideos(currentVideo.getCategoryId(), currentVideo.getId(), 5,
                        videos -> mViewPagerPlayers.post(() -> showRecommendVideos(videos)));
            }
        } else if (event < 0 && isCurrent) {
            Logger.warn("neil", TAG + " -> onPlayEvent error : " + event);
            ToastHelper.getInstance().showToastTextSafe("视频加载失败，请稍后再试");
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
        Logger.info("neil", TAG + " -> onNetStatus : " + status);
    }

    private void resumeCurrent() {
        PlayerInfo info = adapter != null ? adapter.getPlayerInfo(currentPosition) : null;
        if (info != null && info.txVodPlayer != null) {
            info.txVodPlayer.resume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeCurrent();
    }

    @Override
    public void onPause() {
        super.onPause();
        PlayerInfo info = adapter != null ? adapter.getPlayerInfo(currentPosition) : null;
        if (info != null && info.txVodPlayer != null) {
            info.txVodPlayer.pause();
        }
        if (rewardDialog != null) {
            rewardDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        if (mViewPagerPlayers != null) {
            mViewPagerPlayers.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        if (adapter != null) {
            adapter.releaseAll();
        }
        hideLoading();
        super.onDestroyView();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
