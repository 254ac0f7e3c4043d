/*
 * Shows a vertical ViewPager2 of wallpaper videos and lets the user set the current video as a 3D
 * wallpaper, but only after an ad and payment handler chain lets the request through. Arguments
 * read in initParam go to the presenter in initData. The presenter's results arrive in onSuccess
 * and fill videoList and the adapter; page selection then tracks currentVideo and asks the
 * presenter for more videos. A set request starts in setWallPaperWithAd, which builds the handler
 * chain with this fragment as its callback, and onCallBack plus the EventBus subscribers steer
 * that chain through the shared handler, clickType, skipVipEvent and rewardPending fields. Once
 * the chain lets the request through, handleClick checks storage permission, copies the zip and
 * starts the system wallpaper step, whose outcome returns through onActivityResult or a
 * WallPaperEvent and is logged.
 */
package com.android.xiu.widget.app.play.panorama;

import reward.ad.AdRequest;
import reward.ad.BaseAdHandler;
import reward.ad.ChainHandler;
import reward.ad.ChainHandlerImpl;
import reward.ad.HandlerFactory;
import reward.ad.AdChainHandler;
import reward.ad.WallPaperAdHandler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.remote.ApiRepository;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.DaggerPanoramaPlayComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.LeaveCount;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumOpenVipType;
import com.android.xiu.widget.model.enums.EnumRewardAdFrom;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.model.enums.EnumVideoSetCallBackType;
import com.android.xiu.widget.model.req.ChargeLogReq;
import com.android.xiu.widget.nbzui.adapter.PanoramaPlayAdapter;
import com.android.xiu.widget.widget.CustomDialog;
import com.android.xiu.widget.widget.LoadingDialog;
import com.android.xiu.widget.widget.PanoramaPlayWidget;
import com.de.bzwidget.wallpager.VideoWallPaperService;
import com.de.bzwidget.wallpager.WallpaperUtil;
import com.de.bzwidget.wallpager.parallax.SetWallpaperSurfaceView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.ui.view.RewardAdDialog1;

import debug.DebugLog;

import com.jess.arms.di.component.AppComponent;

import callback.ActionCallback;
import callback.PlayerPageListener;
import app.listener.RequestCallback;
import callback.ResultCallback2;

import com.jess.arms.utils.ArmsUtils;
import prefs.SpHelper;

import app.callback.ResultCallback;

import app.order.OrderFlowController;

import ads.AdConfigManager;

import app.device.RomUtils;

import constants.PermissionConstants;

import permission.PermissionChecker;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

import panoramaplay.PanoramaPlayView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import app.session.AppState;
import app.session.GuideConfigStore;
import app.session.PermissionNames;

import app.event.WallPaperEvent;
import app.event.RewardAdEvent;
import app.event.CountEvent;
import app.event.KeyedValue;
import app.event.OpenVipEvent;
import app.event.OpenVipFailEvent;
import app.event.ResultEvent;
import app.event.SelectionEvent;

import app.torbetia.VipFunctionConfig;

import app.download.WallpaperDownloader;

import accessibility.AccessibilityController;

import app.logging.LogReporter;

import app.util2.AppExecutors;
import app.util2.DeviceInfo;
import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.PrefsStore;
import app.util2.StorageDirs;
import app.util2.ToastHelper;
import app.util2.VideoWallpaperHelper;

/**
 * 全景播放
 */
public class PanoramaPlayFragment extends BaseFragment<PanoramaPlayPresenter> implements PanoramaPlayView, ViewPager2.PageTransformer, PlayerPageListener, ResultCallback<Integer,Integer> {
    public static final String TAG = "PanoramaPlayFragment";
    /**
     * Tag passed to Logger for every log line here; TAG is also put inside the message text so
     * lines can be told apart from other classes.
     */
    private static final String LOG_TAG = "lumo";

    @BindView(R.id.view_cover)
    View mCover;
    @BindView(R.id.iv_scroll_guide)
    LottieAnimationView mIvScrollGuide;
    @BindView(R.id.ll_default)
    FrameLayout mLayoutDefault;
    @BindView(R.id.layout_empty)
    FrameLayout mLayoutEmpty;
    @BindView(R.id.layout_guide)
    FrameLayout mLayoutGuide;
    @BindView(R.id.tv_error_hint)
    TextView mTvErrorHint;
    @BindView(R.id.vp_player_list)
    ViewPager2 mViewPagerPlayers;

    /**
     * Position at which the last load-more request was made; onPageSelected needs the user to be
     * more than two pages past it before taking the main preload path again. It is reset to 0 in
     * onDestroyView.
     */
    private int lastPreloadPosition;
    /**
     * Read from the arguments; while true, setUpData never builds the pager, even after initData
     * has run.
     */
    private boolean lazyLoad;
    /**
     * Set in initData just before setUpData, so setUpData can tell that presenter parameters are
     * in place.
     */
    private boolean isInitialized;
    /**
     * Gates the preload requests in onPageSelected; starts from the arguments and is then updated
     * by the presenter through hasMore(boolean).
     */
    private boolean hasMore;
    private int columnsId;
    private int amuseLocation;
    private int pcolumnsId;
    private int source;
    private int moduleLogType;
    private int pageIndex;
    /**
     * Id of the video to open on; setUpData looks it up in videoList unless the source is a
     * curated one.
     */
    private int videoId;
    private int from;
    private String category;
    private String topic;
    /**
     * True when source is 精选, 推荐 or 秀友原创; such sources always open at position 0, and restoreView
     * updates the MainActivity bottom bar only for them.
     */
    private boolean isCuratedModule;
    private int compilationId;
    /**
     * Index of the page last handled by onPageSelected; the preload rules compare the new position
     * with this value before it is overwritten.
     */
    private int currentPosition;
    private boolean isFirstTab;
    /**
     * Set to 20 in initData, and only when a presenter exists. It serves as the batch size sent to
     * the presenter and as the divisor for the preload and MainActivity notification checks in
     * onPageSelected.
     */
    private int pageSize;

    private PanoramaPlayAdapter adapter;
    /**
     * Forwards only page selections to the fragment's own onPageSelected; the scroll callbacks
     * just call super. Registered in initViewPager and unregistered in clear.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            PanoramaPlayFragment.this.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);

        }
    };

    private boolean isDataReady;
    private String searchKeyword;
    private int searchKeywordPos;
    /**
     * When set, setUpData clears it once and stores a per-column, per-video hotspot marker for the
     * opening video.
     */
    private boolean needHotspotHint;
    private int searchKeywordId;
    /**
     * True from the moment setWallPaper hands off to the system step until a WallPaperEvent or a
     * failure clears it; the WallPaperEvent subscriber ignores events while it is false.
     */
    private boolean isWaitingWallpaperSet;

    private LoadingDialog loadingDialog;
    /**
     * The list the pager shows; onSuccess replaces the reference and clear empties it in place.
     */
    private List<Video> videoList;
    /**
     * The video that every set, log and delete action works on; page selection, onSuccess,
     * setUpData, setWallPaperWithAd and the delayed SelectionEvent update all change it.
     */
    private Video currentVideo;
    /**
     * Set by onError when nothing could be loaded and cleared by onSuccess; onResume uses it on
     * ColorOS to retry the load.
     */
    private boolean hasLoadError;
    private boolean isWallpaperRecommend;

    /**
     * Views of the centred page, looked up in transformPage; restoreView re-shows overlayLayout
     * and controlLayout from the previously centred page before they are replaced.
     */
    private SimpleDraweeView coverImage;
    private SetWallpaperSurfaceView wallpaperSurface;
    private RelativeLayout overlayLayout;
    private ConstraintLayout controlLayout;

    /**
     * Copied from the flag of an OpenVipEvent or ResultEvent; while true, a successful leave-count
     * query shows the reward dialog without a limit, whatever the count.
     */
    private boolean rewardPending;
    /**
     * When true, the next OpenVipEvent only toasts a successful VIP purchase instead of resuming
     * the set flow; cleared by that event, by every handled ResultEvent and by OpenVipFailEvent.
     */
    private boolean skipVipEvent;

    /**
     * Last reward dialog shown by showAdTip; onPause dismisses it.
     */
    private RewardAdDialog1 rewardDialog;
    /**
     * Action the current set flow is for; setWallPaperWithAd sets it to 设壁纸, and it picks the log
     * tab, the charge button name and the accessibility click type.
     */
    private int clickType;
    /**
     * restoreView re-shows the page overlays only while this is true, and then always clears it.
     */
    private boolean needRestoreView;
    /**
     * Ad chain of the current set request, replaced on each setWallPaperWithAd call. Its request
     * progress is set to 1 by openVip and to 2 by the OnAdClose callback, and both event
     * subscribers reset it to 0 when they see either value.
     */
    private BaseAdHandler handler;
    /**
     * Time of the last handled ResultEvent, used to drop a second event that arrives within 200
     * ms.
     */
    long lastWatchAdTime;

    /**
     * Runs the set action once the ad and payment chain has let it through. It copies clickType to
     * the accessibility controller, resets both guide flags, then asks for storage permission
     * first when basic permission is missing; otherwise it goes straight to the download.
     */
    @SuppressLint("WrongConstant")
    public void handleClick() {
        Logger.info(LOG_TAG, TAG + " -> handleClick -> source -> " + source + " -> clickType -> " + clickType);
        DebugLog.log(TAG + " -> handleClick -> source -> " + source + " -> clickType -> " + clickType);
        AccessibilityController.getInstance().setClickType(clickType);
        GuideConfigStore.getInstance().setGuideSkipped(false);
        GuideConfigStore.getInstance().setGuideFinished(false);

        // If the activity is already gone, this test fails and the else path starts the download
        // without asking for permission.
        if (!AccessibilityController.getInstance().hasBasicPermission() && getActivity() != null) {
            PermissionChecker.with(getActivity()).runtime().permission(PermissionConstants.PermissionKeys.STORAGE)
                    .onGranted(this::onStoragePermissionGranted)
                    .onDenied(PanoramaPlayFragment::onStoragePermissionDenied)
                    .start();
        } else {
            downloadOrSetWithLoading(true);
        }
    }
    /**
     * A denial only shows a toast; the flow stops and the user must tap again to retry.
     */
    private static void onStoragePermissionDenied(List<String> denied) {
        ToastHelper.getInstance().showToastTextSafe("请授予读写外部存储权限");
    }

    private void onStoragePermissionGranted(List<String> granted) {
        downloadOrSetWithLoading(true);
    }

    /**
     * Shows the loading dialog if asked, checks the network, then copies the video's zip into its
     * parallax directory. The callback, onZipDownloaded, goes on to setWallPaper, which hides the
     * loading dialog. For video id 42 the path is the parallax directory for "42" followed by
     * "/42.zip".
     */
    private void downloadOrSetWithLoading(boolean withLoading) {
        Logger.info(LOG_TAG, TAG + " -> downloadOrSetWithLoading ->" + withLoading);
        DebugLog.log(TAG + " -> downloadOrSetWithLoading -> " + withLoading);
        if (withLoading) {
            showLoading();
        }

        // Offline: the dialog opened above must be hidden here, because the download callback that
        // would otherwise hide it never runs.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            ToastHelper.getInstance().showToastResSafe(R.string.network_error);
            hideLoading();
            return;
        }

        if (currentVideo != null) {
            WallpaperDownloader downloader = new WallpaperDownloader(getActivity(), this::onZipDownloaded);
            downloader.copyToSdCard(StorageDirs.getGravityParallaxDir(String.valueOf(currentVideo.getId())) + File.separator + currentVideo.getId() + ".zip", currentVideo.getId());
        } else {
            hideLoading();
        }
    }

    /**
     * Holds the fragment through a WeakReference so a pending message does not keep a destroyed
     * fragment alive. It does nothing once the activity is finishing.
     */
    private static class GuideHandler extends Handler {
        private final WeakReference<PanoramaPlayFragment> fragmentRef;

        public GuideHandler(PanoramaPlayFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            PanoramaPlayFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                Logger.info(LOG_TAG, TAG + " -> GuideHandler -> msg -> " + msg.what);
                DebugLog.log(TAG + " -> GuideHandler -> msg -> " + msg.what);
                // Only message 2 is handled: it hides the guide and stores false under
                // key_gravity_guide, which keeps updateGuideVisibility from showing it again.
                if (msg.what == 2 && fragment.mLayoutGuide != null && fragment.mLayoutGuide.getVisibility() != View.GONE) {
                    fragment.mLayoutGuide.setVisibility(View.GONE);
                    PrefsStore.getInstance().putBoolean("key_gravity_guide", false);
                }
            }
        }
    }

    /**
     * Message 2 is removed from this handler in onViewClicked and onDestroyView so it cannot fire
     * after the guide is closed or the view is gone.
     */
    private GuideHandler guideHandler = new GuideHandler(this);

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component with this fragment as the module,
        // then injects this fragment.
        DaggerPanoramaPlayComponent.builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    /**
     * Turns on hardware acceleration for the whole host window before the layout is inflated.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.info(LOG_TAG, TAG + " -> initView -> columnsId: " + columnsId + ", source: " + source);
        if (getActivity() != null) {
            // 开启窗口硬件加速
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        return inflater.inflate(R.layout.fragment_panorama_play, container, false);
    }

    /**
     * Order matters: isInitialized must be true before setUpData, and the presenter must have its
     * parameters before any loading it may start.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.info(LOG_TAG, TAG + " -> initData -> columnsId: " + columnsId + ", source: " + source);
        DebugLog.log(TAG + " -> initData -> columnsId: " + columnsId + ", source: " + source);
        isInitialized = true;
        if (mPresenter != null) {
            pageSize = 20;
            mPresenter.initParams(columnsId, amuseLocation, pcolumnsId, pageIndex, source, from, searchKeywordId, searchKeyword, searchKeywordPos, pageSize, isFirstTab, category, topic, compilationId, isWallpaperRecommend);
        }

        setUpData();
    }

    /**
     * Reads the launch arguments. Missing keys fall back to 0 for from, 列表栏目 for source, 来电秀 for
     * the log module, 1 for pageIndex and false for the wallpaper-recommend flag; other ints
     * default to 0 and strings to null. isCuratedModule is worked out after source is known.
     */
    @Override
    public void initParam(Bundle bundle) {
        if (bundle != null) {
            lazyLoad = bundle.getBoolean("lazy_load");
            isFirstTab = bundle.getBoolean("is_first_tab");
            columnsId = bundle.getInt("data_columns_id");
            amuseLocation = bundle.getInt("data_amuse_location");
            from = bundle.getInt("data_from", 0);
            pcolumnsId = bundle.getInt("data_pcolumns_id");
            compilationId = bundle.getInt("data_compilation_Id");
            source = bundle.getInt("data_module", EnumTabType.列表栏目.getValue());
            moduleLogType = bundle.getInt("data_module_log", EnumMouldLogType.来电秀.getValue());
            isCuratedModule = source == EnumTabType.精选.getValue() || source == EnumTabType.推荐.getValue() || source == EnumTabType.秀友原创.getValue();
            videoId = bundle.getInt("data_video_id");
            pageIndex = bundle.getInt("data_page_index", 1);
            hasMore = bundle.getBoolean("data_has_more");
            category = bundle.getString("data_category");
            topic = bundle.getString("data_topic");
            isWallpaperRecommend = bundle.getBoolean("data_is_wallpaper_recommend", false);
            searchKeywordId = bundle.getInt("data_search_keyword_id");
            searchKeywordPos = bundle.getInt("data_search_keyword_pos");
            searchKeyword = bundle.getString("data_search_keyword");
        }
    }

    /**
     * Keeps the immersion status bar off for this fragment.
     */
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(message);
    }

    @Override
    public void onClick() {
    }

    /**
     * Only request code 260 is handled. Success means the video wallpaper service is running on
     * FuntouchOS, or the 3D wallpaper is running on other systems; success shows the presenter's
     * result with a no-op callback and runs setWallPaperSuccess, anything else logs a cancel.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info(LOG_TAG, TAG + " -> onActivityResult: " + requestCode + "," + resultCode);
        DebugLog.log(TAG + " -> onActivityResult: " + requestCode + "," + resultCode);
        if (requestCode == 260) {
            try {
                // Clears the guide-dismissed flag that setWallPaper set before handing off.
                GuideConfigStore.getInstance().setGuideDismissed(false);
                if (RomUtils.isFuntouchOs()) {
                    if (getActivity() != null && VideoWallPaperService.isVideoWallpaperRunning(getActivity())) {
                        if (mPresenter != null) {
                            mPresenter.showDefaultSetResult(getActivity(), currentVideo, clickType, new ActionCallback() {
                                @Override
                                public void onResult(Boolean value) {
                                }

                                @Override
                                public void onAction(int type) {
                                }

                                @Override
                                public void dismiss() {
                                }
                            });
                        }
                        setWallPaperSuccess();
                    } else {
                        saveSetLog("取消设置壁纸", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_WALL_PAPER);
                        if (RomUtils.isFuntouchOs()) {
                            ToastHelper.getInstance().showToastTextAlt("应用已取消，请重新设置");
                        }
                    }
                } else if (getActivity() != null && WallpaperUtil.is3DWallPaperRunning(getActivity())) {
                    if (mPresenter != null) {
                        mPresenter.showDefaultSetResult(getActivity(), currentVideo, clickType, new ActionCallback() {
                            @Override
                            public void onResult(Boolean value) {
                            }

                            @Override
                            public void onAction(int type) {
                            }

                            @Override
                            public void dismiss() {
                            }
                        });
                    }
                    setWallPaperSuccess();
                } else {
                    saveSetLog("取消设置壁纸", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_WALL_PAPER);
                }
            } catch (Throwable e) {
                // Any error in checking the result is only printed, so neither success nor cancel
                // is logged in that case.
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the outcome of a VIP purchase. A 去广告 type starts a purchase through openVip. A
     * success resumes the set flow through HandleClick, unless skipVipEvent is set, in which case
     * it only shows a toast. A failure is handled only while ads are shown.
     */
    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.info(LOG_TAG, TAG + " -> OpenVipEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> " + event.toString());
        if (event.getType() == EnumOpenVipType.去广告.getValue()) {
            openVip();
        } else {
            if (skipVipEvent) {
                if (event.isSuccessed()) {
                    ToastHelper.getInstance().showToastText("开通会员成功");
                }

                skipVipEvent = false;
            } else {
                if (event.isSuccessed()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                } else {
                    if (!AdConfigManager.getInstance().isAdvertisShown()) {
                    } else {
                        // VIP-exclusive videos cannot be unlocked by an ad, so a failed purchase
                        // ends here with a toast and the handler is left untouched.
                        if (currentVideo != null && currentVideo.isVipExclusive()) {
                            if (event.isUnSupport()) {
                                ToastHelper.getInstance().showToastText("该手机号暂不支持开通会员，请换个手机号试试");
                            } else {
                                ToastHelper.getInstance().showToastText("该资源为VIP专属，开通会员全部资源免费使用");
                            }

                            return;
                        }

                        // Progress 1 means the order came from openVip and is only reset. Progress
                        // 2 means the offer stage after an ad closed, so the chain is disabled and
                        // handleClick runs through onAdClose. Any other progress appends a payment
                        // handler and retries the chain.
                        if (this.handler != null && this.handler.isStatusUnchanged()) {
                            if (this.handler.isRewardUnlocked()) {
                                if (this.handler.getRequest() != null &&
                                        this.handler.getRequest().getProgress() == 1) {
                                    this.handler.getRequest().setProgress(0);
                                } else if (this.handler.getRequest() != null &&
                                        this.handler.getRequest().getProgress() == 2) {
                                    this.handler.getRequest().setProgress(0);
                                    this.handler.setEnabled(false);
                                    onAdClose();
                                } else {
                                    rewardPending = event.isUnSupport();
                                    AdChainHandler payHandler = new AdChainHandler();
                                    this.handler.appendHandler(payHandler);
                                    this.handler.retry();
                                }
                            } else {
                                onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True only when all three hold: the open-VIP dialog preference is on, the reward-video unlock
     * is enabled in the ad config, and can_not_open_vip is not set.
     */
    private boolean shouldShowVipAd() {
        return PrefsStore.getInstance().getBoolean("sp_ad_dialog_show_open_vip") &&
                AdConfigManager.getInstance().isUnlockRewardVideoEnabled() &&
                !PrefsStore.getInstance().getBoolean("can_not_open_vip");
    }

    /**
     * Acts only while the current handler is enabled. It marks the request with progress 1 so the
     * next purchase or result event resets the chain rather than retrying it, then clears the
     * retry counter and starts an order. The local from hides the field of the same name.
     */
    private void openVip() {
        DebugLog.log(TAG + " -> openVip");
        int from = EnumOrderFrom.其他.getCode();
        if (this.handler != null && this.handler.isEnabled()) {
            if (this.handler.getRequest() != null) {
                this.handler.getRequest().setProgress(1);
            }

            PrefsStore.getInstance().putInt("error_retry_count", 0);
            OrderFlowController controller = new OrderFlowController(getActivity());
            controller.startOrder(from);
        }
    }

    public void showTip(String id) {
    }

    /**
     * Reattaches the existing adapter and jumps back to currentPosition without animation; errors
     * are only printed.
     */
    @Override
    public void refresh() {
        try {
            mViewPagerPlayers.setAdapter(adapter);
            mViewPagerPlayers.setCurrentItem(currentPosition, false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter with stable ids, restores the position and reloads videoList into it,
     * so every page widget is created again.
     */
    private void reloadAdapter() {
        try {
            Logger.info(LOG_TAG, TAG + " -> reloadAdapter");
            DebugLog.log(TAG + " -> reloadAdapter");
            if (mViewPagerPlayers != null) {
                adapter = new PanoramaPlayAdapter(getActivity(), this, source);
                adapter.setHasStableIds(true);
                mViewPagerPlayers.setAdapter(adapter);
                mViewPagerPlayers.setCurrentItem(currentPosition, false);
                adapter.setNewData(videoList, 0, 0);
            }
        } catch (Throwable e) {
            Logger.warnWithError(LOG_TAG, TAG + " -> reloadAdapter", e);
            DebugLog.logError(TAG + " -> reloadAdapter", e.getMessage());
        }
    }

    /**
     * Only the action_network_error key is handled. A true value means playback is on mobile data
     * and shows a toast; any non-null value hides the default layout and rebuilds the adapter. A
     * value that is not a Boolean throws on the cast and is only logged.
     */
    @Subscriber
    public void onEventMainThread(KeyedValue event) {
        if (event.matchesKey("action_network_error")) {
            if (event.getValue() != null) {
                try {
                    if ((Boolean) event.getValue()) {
                        ToastHelper.getInstance().showToastTextSafe("移动网络播放");
                    }

                    mLayoutDefault.setVisibility(View.GONE);
                    reloadAdapter();
                } catch (Throwable e) {
                    Logger.warnWithError(LOG_TAG, TAG + " -> onEventMainThread", e);
                }
            }
        }
    }

    /**
     * Treats the event as the system's report that the wallpaper was set, but only while a set
     * started by setWallPaper is pending. The click type sent is always 设壁纸 rather than the field.
     * Clearing the flag afterwards makes a second event do nothing.
     */
    @Subscriber
    public void onEventMainThread(WallPaperEvent event) {
        Logger.info(LOG_TAG, TAG + " -> onEventMainThread -> WallPaperEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> WallPaperEvent");
        if (mPresenter != null && isWaitingWallpaperSet) {
            mPresenter.showDefaultSetResult(getActivity(), currentVideo, EnumVideoBtnClickType.设壁纸.getValue(), new ActionCallback() {
                @Override
                public void onAction(int type) {
                }

                @Override
                public void onResult(Boolean value) {
                }

                @Override
                public void dismiss() {
                }
            });
            GuideConfigStore.getInstance().setGuideDismissed(false);
            setWallPaperSuccess();
            isWaitingWallpaperSet = false;
        }
    }

    /**
     * Handles the result of watching an ad. Events within 200 ms of the previous handled one are
     * dropped: after one at t=1000 ms, an event at 1150 is ignored and one at 1250 is processed.
     * Progress 1 and 2 are handled as in the OpenVipEvent subscriber.
     */
    @Subscriber
    public void onEventMainThread(ResultEvent event) {
        Logger.info(LOG_TAG, TAG + " -> WatchAdEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> WatchAdEvent");
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.lastWatchAdTime < 200) {
            return;
        }

        if (this.handler != null) {
            if (this.handler.getRequest() != null &&
                    this.handler.getRequest().getProgress() == 1) {
                this.handler.getRequest().setProgress(0);
            } else if (this.handler.getRequest() != null &&
                    this.handler.getRequest().getProgress() == 2) {
                this.handler.getRequest().setProgress(0);
                this.handler.setEnabled(false);
                onAdClose();
            } else if (!skipVipEvent && this.handler.isStatusUnchanged() && (event == null || event.isSupported())) {
                // This return, like the 200 ms one, skips the resets at the end, so skipVipEvent
                // and lastWatchAdTime keep their old values.
                if ((currentVideo != null && currentVideo.isVipExclusive()) ||
                        VipFunctionConfig.getInstance().isOrderFromEnabled(event.getCount())) {
                    if (event != null && event.isFlag()) {
                        ToastHelper.getInstance().showToastText("该手机号暂不支持开通会员，请换个手机号试试");
                    } else {
                        ToastHelper.getInstance().showToastText("该资源为VIP专属，开通会员全部资源免费使用");
                    }

                    return;
                }

                // With ads shown, an unlocked reward links a payment handler after the current one
                // and retries; otherwise the set flow resumes. With ads off, the flow resumes only
                // when the event is not enabled.
                if (AdConfigManager.getInstance().isAdvertisShown()) {
                    if (this.handler.isRewardUnlocked()) {
                        this.rewardPending = event.isFlag();
                        AdChainHandler paymentHandler = new AdChainHandler();
                        this.handler.setNext(paymentHandler);
                        this.handler.retry();
                    } else {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                    }
                } else {
                    if (!event.isEnabled()) {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                    }
                }
            }
        }

        // Runs for every event that got past both early returns, including ones the handler branch
        // ignored.
        this.skipVipEvent = false;
        this.lastWatchAdTime = System.currentTimeMillis();
    }

    /**
     * A failed purchase clears skipVipEvent and logs an unset result, with the pay error text as
     * reason and the tab mapped from clickType.
     */
    @Subscriber
    public void onEventMainThread(OpenVipFailEvent event) {
        DebugLog.log(TAG + " -> onEventMainThread -> OpenVipFailEvent");
        skipVipEvent = false;
        if (mPresenter != null) {
            saveSetLog(GlobalApp.getInstance().getString(R.string.pay_resource_error), LogEnums.SET_STATE.UN_SETTING.ordinal(), mPresenter.toSetTab(clickType));
        }
    }

    /**
     * Only logs; the reward-ad event starts no action here.
     */
    @Subscriber
    public void onEventMainThread(RewardAdEvent event) {
        Logger.info(LOG_TAG, TAG + " -> RewardAdEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> RewardAdEvent");
    }

    /**
     * Also run from onResume with SelectionEvent(1). The cached recommend list is read before
     * asking the presenter. Only when the presenter reports a change is the adapter rebuilt, and
     * 800 ms later currentVideo is set to that cached list's first video.
     */
    @Subscriber
    public void onEventMainThread(SelectionEvent event) {
        DebugLog.log(TAG + " -> onEventMainThread -> WakeVideoEvent");
        if (event != null) {
            if (mPresenter != null) {
                List<Video> cacheValue = GuideConfigStore.getInstance().getRecommendVideos();
                if (mPresenter.showVideoByNotifyMsg(currentPosition, isFirstTab)) {
                    reloadAdapter();
                    AppExecutors.runOnMainDelayed(() -> updateCurrentVideo(cacheValue), 800);
                }
            }
        }
    }

    /**
     * A null or empty list leaves currentVideo as it was.
     */
    private void updateCurrentVideo(List<Video> videos) {
        if (videos != null && !videos.isEmpty()) {
            currentVideo = videos.get(0);
        }
    }

    /**
     * A positive count reruns the wallpaper flow for the current video with 推荐设壁纸, enabled false
     * and needCheckAd false, so the chain runs at once without the ad check.
     */
    @Subscriber
    public void onEventMainThread(CountEvent event) {
        Logger.info(LOG_TAG, TAG + " -> onEventMainThread -> SetSuccessEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> SetSuccessEvent");
        if (event != null && event.getCount() > 0 && currentVideo != null) {
            setWallPaperWithAd(currentVideo, EnumRewardAdFrom.推荐设壁纸.getValue(), false, false);
        }
    }

    /**
     * Starts a set request for video. It stores the click type, makes video current, writes the
     * charge log, and builds an AdRequest with this fragment as the callback that receives
     * onCallBack. The payment handler comes from the factory using needWatchAd and enabled.
     * needCheckAd picks startCheck over runFlow. Each call replaces handler, so the fragment no
     * longer refers to any earlier chain.
     */
    public void setWallPaperWithAd(Video video, int from, boolean enabled, boolean needCheckAd) {
        Logger.info(LOG_TAG, TAG + " -> onSetWallPaperClick -> " + video.toString());
        DebugLog.log(TAG + " -> onSetWallPaperClick -> " + video.toString());
        clickType = EnumVideoBtnClickType.设壁纸.getValue();
        PrefsStore.getInstance().putInt("sp_click_type", clickType);
        this.currentVideo = video;
        logChargeVideo(video);
        AdRequest request = new AdRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设壁纸.getCode(), this.source, this);
        WallPaperAdHandler adHandler = new WallPaperAdHandler(null, request);
        this.handler = adHandler;
        // The factory picks the payment step from whether the ad handler needs an ad watched and
        // from the enabled flag.
        ChainHandler paymentHandler = HandlerFactory.create(adHandler.needWatchAd(), enabled);
        adHandler.setNext(paymentHandler);
        if (needCheckAd) {
            adHandler.startCheck();
        } else {
            adHandler.runFlow();
        }

        if (mPresenter != null) {
            mPresenter.logSetWallPaperAsync(this.currentVideo);
        }
    }

    /**
     * Builds and stores the charge log for the video about to be set. ev_path is "ev.charge." plus
     * a module from moduleLogType, a dot, and a button from clickType. moduleLogType 壁纸 with
     * clickType 设壁纸 gives "ev.charge.wp.set_gravity_wp". An unmatched module gives "history", and
     * 设来电秀 or an unmatched click type gives "set_video".
     */
    public void logChargeVideo(Video video) {
        ChargeLogReq charge = new ChargeLogReq();
        String module = "ev.charge.";
        if (moduleLogType == EnumMouldLogType.来电秀.getValue()) {
            module = module + "ldx";
        } else if (moduleLogType == EnumMouldLogType.铃声.getValue()) {
            module = module + "ring";
        } else if (moduleLogType == EnumMouldLogType.壁纸.getValue()) {
            module = module + "wp";
        } else if (moduleLogType == EnumMouldLogType.创作.getValue()) {
            module = module + "create";
        } else if (moduleLogType == EnumMouldLogType.我的作品.getValue()) {
            module = module + "production";
        } else if (moduleLogType == EnumMouldLogType.我的喜欢.getValue()) {
            module = module + "collect";
        } else if (moduleLogType == EnumMouldLogType.趣味.getValue()) {
            module = module + "amuse";
        } else {
            module = module + "history";
        }

        String button = "set_video";
        if (clickType != EnumVideoBtnClickType.设来电秀.getValue()) {
            if (clickType == EnumVideoBtnClickType.保存相册.getValue()) {
                button = "download_local";
            } else if (clickType == EnumVideoBtnClickType.设壁纸.getValue()) {
                button = "set_gravity_wp";
            } else if (clickType == EnumVideoBtnClickType.设铃声.getValue()) {
                button = "set_ring";
            } else if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                button = "set_lock_screen";
            } else if (clickType == EnumVideoBtnClickType.设微信来电.getValue()) {
                button = "set_we_chat";
            } else if (clickType == EnumVideoBtnClickType.设充电视频.getValue()) {
                button = "set_power_video";
            } else if (clickType == EnumVideoBtnClickType.自动换.getValue()) {
                button = "set_auto_wp";
            } else if (clickType == EnumVideoBtnClickType.设微信皮肤.getValue()) {
                button = "set_we_chat_skin";
            }
        }

        charge.ev_path = module + "." + button;
        charge.resource_id = video.getId();
        charge.resource_type = video.gainResourceType();
        charge.resource_name = video.getName();
        charge.resource_author = video.getCreator();
        charge.resource_category_id = video.getCategoryId();
        charge.resource_category = video.getCategory();
        charge.pcolumns_id = pcolumnsId;
        charge.amuse_id = columnsId;
        charge.amuse_location = amuseLocation;
        charge.keyword = searchKeyword;
        charge.position = video.getPosition();
        // enter_id carries the column id only for the wallpaper-recommend entry, otherwise 0.
        charge.enter_id = isWallpaperRecommend ? columnsId : 0;
        Logger.info(LOG_TAG, "saveChargeVideoLog....." + charge.toString());
        // Persisted under data_charge_log, then reported through the presenter using currentVideo,
        // which setWallPaperWithAd has already set to this video.
        PrefsStore.getInstance().putObject("data_charge_log", charge);
        if (mPresenter != null) {
            mPresenter.logWallpaperClick(currentVideo, "", button);
        }
    }

    @Override
    public void onSetChargeVideoClick(Video video) {
        DebugLog.log(TAG + "-> onSetChargeVideoClick");
    }

    /**
     * User tap on the set button: the ad check runs first, and enabled is the opposite of
     * shouldShowVipAd.
     */
    @Override
    public void onWallPaperClick(Video video) {
        boolean autoSet = !shouldShowVipAd();
        setWallPaperWithAd(video, EnumRewardAdFrom.点击设壁纸.getValue(), autoSet, true);
    }

    @Override
    public void onHighClick(Video video) {
        DebugLog.log(TAG + "-> onHightClick");
    }

    @Override
    public void onSetWeChatSkinClick(Video video, int skinId) {
        DebugLog.log(TAG + "-> onSetWeChatSkinClick");
    }

    @Override
    public void onCreatorClick(Video video) {
        DebugLog.log(TAG + "-> onCreatorClick -> video -> " + video.toString());
    }

    @Override
    public void onMouldMakeClick(Video video) {
        DebugLog.log(TAG + "-> onMouldMakeClick -> video -> " + video.toString());
    }

    /**
     * Forwards the collect state to the presenter; collectState itself is not used.
     */
    @Override
    public void onCollect(boolean isCollect, Video video, int collectState) {
        DebugLog.log(TAG + " -> onCollect");
        if (mPresenter != null) {
            mPresenter.onCollectChanged(isCollect, video);
        }
    }

    @Override
    public void onSetRingClick(Video video) {
    }

    /**
     * Asks for confirmation first; the deletion happens only in onDeleteConfirmed.
     */
    public void onDeleteClick() {
        showDeleteConfirmDialog();
    }

    @Override
    public void onDownloadClick(Video video) {
    }

    @Override
    public void onSetVrbtClick(Video video) {
    }

    @Override
    public void openCreation() {
    }

    @Override
    public void onSetCallShowClick(Video video, boolean isContact) {
    }

    @Override
    public void onSimilarVideoClick(int id, boolean sameTab) {
    }

    @Override
    public void onSetLockScreenClick(Video video, boolean isText) {
    }

    @Override
    public void onHotClick(Video video) {
        DebugLog.log(TAG + " -> onHotClick");
    }

    @Override
    public void onAutoSwitchClick(Video video) {
    }

    @Override
    public void onPlayStateChanged(Video video, boolean needClick) {
    }

    public void onCommentClick(Video video) {
    }

    @Override
    public void onRankClick(Video video) {
        DebugLog.log(TAG + " -> onRankClick");
    }

    /**
     * status and result are ignored; the tap behaves like the system back button.
     */
    @Override
    public void onBackClick(int status, boolean result) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onGestureLockClick(Video video) {
    }

    /**
     * Called by the presenter after each load to say whether further pages exist.
     */
    @Override
    public void hasMore(boolean hasMore) {
        Logger.info(LOG_TAG, TAG + " -> hasMore: " + hasMore + ", columnsId: " + columnsId);
        this.hasMore = hasMore;
    }

    public void onUnlockResult(int status, boolean canUse) {
    }

    /**
     * Lets the current ad chain go on with its click; called from the reward dialog and from
     * showAdTip when the dialog has been shown before.
     */
    @Override
    public void onShowRewardClick() {
        Logger.info(LOG_TAG, TAG + " -> onShowRewardClick");
        if (this.handler != null) {
            this.handler.dispatchClick();
        }
    }

    /**
     * Logs the cancelled unlock. The reason is the LogReporter prefix, or a fixed text when that
     * is empty, and the tab defaults to SET_VIDEO unless the presenter maps clickType. Both guide
     * flags are then reset, as in handleClick.
     */
    @Override
    public void onShowRewardCancel() {
        try {
            Logger.info(LOG_TAG, TAG + " -> onShowRewardCancel");
            String adName = LogReporter.getInstance().getPrefix();
            if (TextUtils.isEmpty(adName)) {
                adName = "取消其他情况广告解锁";
            }

            int state = LogEnums.SET_STATE.UN_SETTING.ordinal();
            LogEnums.SET_TAB tab = LogEnums.SET_TAB.SET_VIDEO;
            if (mPresenter != null) {
                tab = mPresenter.toSetTab(clickType);
            }

            saveSetLog(adName, state, tab);
            GuideConfigStore.getInstance().setGuideSkipped(false);
            GuideConfigStore.getInstance().setGuideFinished(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * After the ad closes, the set action runs through the same path as an unlocked click.
     */
    public void onAdClose() {
        DebugLog.log(TAG + " -> onAdClose");
        Logger.info(LOG_TAG, TAG + " -> onAdClose");
        handleClick();
    }

    /**
     * Called when loading finishes; shows the empty layout.
     */
    @Override
    public void finishRefresh() {
        mLayoutEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Sets up the pager: new adapter with stable ids, vertical paging, the page callback and this
     * fragment as page transformer. Swiping is turned off when both the fragment's source and the
     * current video's source are 壁纸. On API 23 and lower, item prefetch is turned off on the
     * RecyclerView inside the ViewPager2, found as its first child.
     */
    private void initViewPager() {
        try {
            if (mViewPagerPlayers != null) {
                Logger.info(LOG_TAG, TAG + " -> newCode" + " -> initViewPager2");
                DebugLog.log(TAG + " -> newCode" + " -> initViewPager2");
                adapter = new PanoramaPlayAdapter(getActivity(), this, source);
                adapter.setHasStableIds(true);
                mViewPagerPlayers.setAdapter(adapter);
                mViewPagerPlayers.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
                mViewPagerPlayers.registerOnPageChangeCallback(pageChangeCallback);
                if (source == EnumTabType.壁纸.getValue() && currentVideo != null &&
                        currentVideo.getSource() == EnumTabType.壁纸.getValue()) {
                    mViewPagerPlayers.setUserInputEnabled(false);
                }

                mViewPagerPlayers.setPageTransformer(this);
                if (RomUtils.isApiAtMost23()) {
                    ((RecyclerView) mViewPagerPlayers.getChildAt(0)).getLayoutManager().setItemPrefetchEnabled(false);
                }
                adapter.setNewData(videoList, 0, 0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only once initData has run, lazy loading is off and the pager is bound. Curated sources
     * open at 0; others open at the index of videoId. If videoId 57 is at index 3 the pager opens
     * on 3; if it is absent, on 0.
     */
    public void setUpData() {
        isDataReady = !lazyLoad && isInitialized && mViewPagerPlayers != null;
        if (isDataReady) {
            Logger.info(LOG_TAG, TAG + " -> setUpData" + " -> columnsId: " + columnsId + ", source: " + source +
                    ", currrentPosition: " + currentPosition);
            initViewPager();
            currentPosition = isCuratedModule ? 0 : findVideoPosition(videoId, 0);
            currentVideo = getVideoAt(currentPosition);
            if (currentPosition >= 0) {
                mViewPagerPlayers.setCurrentItem(currentPosition, false);
            }

            if (needHotspotHint) {
                needHotspotHint = false;
                if (currentVideo != null) {
                    GuideConfigStore.getInstance().putCacheValue("sp_has_shown_hotspot_video_" + columnsId + currentVideo.getId(), 1);
                }
            }
        }
    }

    /**
     * Linear scan for the first video with the given id; returns the position argument unchanged
     * when none matches or the list is null or empty.
     */
    private int findVideoPosition(int videoId, int position) {
        if (videoList != null && !videoList.isEmpty()) {
            int i = 0;

            while (i < videoList.size()) {
                if (videoList.get(i).getId() != videoId) {
                    ++i;
                } else {
                    position = i;
                    break;
                }
            }
        }

        return position;
    }

    /**
     * Positions past the end fall back to 0: with five videos, position 7 returns the first video.
     * A null or empty list gives null.
     */
    private Video getVideoAt(int position) {
        if (videoList != null && !videoList.isEmpty()) {
            List<Video> list = videoList;
            position = position >= list.size() ? 0 : position;
            return list.get(position);
        } else {
            return null;
        }
    }

    private int getVideoCount() {
        return videoList != null ? videoList.size() : 0;
    }

    /**
     * Shows the error layout only when nothing is loaded and the views are bound. On ColorOS the
     * hint text is replaced and a tap reloads through the presenter; elsewhere the default text
     * stays and no click handler is added.
     */
    @Override
    public void onError(Throwable e) {
        Logger.info(LOG_TAG, TAG + " -> onError -> " + e.getMessage());
        DebugLog.log(TAG + " -> onError -> " + e.getMessage());
        if (mPresenter != null && getVideoCount() == 0 &&
                mLayoutDefault != null && mTvErrorHint != null) {
            hasLoadError = true;
            mLayoutDefault.setVisibility(View.VISIBLE);
            if (RomUtils.isColorOs()) {
                mTvErrorHint.setText("网络错误，如果你身边没有Wifi网络，请允许使用移动网络。设置好了，就可以点我重新加载啦！");
                mTvErrorHint.setOnClickListener(v -> onErrorRetryClick(v));
            }
        }
    }

    /**
     * Leaving the screen dismisses any open reward dialog.
     */
    @Override
    public void onPause() {
        super.onPause();
        Logger.info(LOG_TAG, TAG + " -> onPause -> columnsId: " + columnsId + ", source: " + source);
        pauseRewardDialog();
    }

    public void pauseRewardDialog() {
        try {
            Logger.info(LOG_TAG, TAG + " -> pause");
            RewardAdDialog1 dialog = this.rewardDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On ColorOS, after a failed empty load, returning to the screen retries the load and skips
     * the selection refresh. Otherwise the same refresh as a SelectionEvent runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.info(LOG_TAG, TAG + " -> onResume -> columnsId: " + columnsId + ", source: " + source);
        DebugLog.log(TAG + " -> onResume -> columnsId: " + columnsId + ", source: " + source);
        if (hasLoadError && getVideoCount() == 0 && RomUtils.isColorOs()) {
            if (mPresenter != null) {
                mPresenter.dropDown();
                return;
            }
        }
        onEventMainThread(new SelectionEvent(1));
    }

    /**
     * Resets positions and releases pager state, cancels the pending guide message and stores the
     * guide as closed, then clears the pay channel, all before calling super.
     */
    @Override
    public void onDestroyView() {
        Logger.info(LOG_TAG, TAG + " -> onDestroyView -> columnsId: " + columnsId + ", source: " + source);
        DebugLog.log(TAG + " -> onDestroyView -> columnsId: " + columnsId + ", source: " + source);
        currentPosition = 0;
        lastPreloadPosition = 0;
        clear();

        try {
            guideHandler.removeMessages(2);
            PrefsStore.getInstance().putBoolean("key_gravity_guide", false);
            GuideConfigStore.getInstance().setHasGuide(true);
            AppState.getInstance().setPayChannel(null);
        } catch (Throwable e) {
            Logger.warnWithError(LOG_TAG, TAG + " -> onDestroy", e);
        }

        super.onDestroyView();
    }

    /**
     * Unregisters the page callback, releases the adapter's widgets and empties videoList in
     * place; any error is only printed.
     */
    private void clear() {
        try {
            DebugLog.log(TAG + " -> clear");
            if (mViewPagerPlayers != null && pageChangeCallback != null) {
                mViewPagerPlayers.unregisterOnPageChangeCallback(pageChangeCallback);
            }

            if (adapter != null) {
                adapter.clearWidgets();
            }

            if (videoList != null) {
                videoList.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void onSetWallpaperFailed() {
        ToastHelper.getInstance().showToastTextSafe("设置失败");
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Clears the 3D flags that setWallPaper set on FuntouchOS and logs success, which also reports
     * the free count. Pages are redrawn only when columnsId equals the 壁纸 tab value, and the video
     * is saved to the database.
     */
    private void setWallPaperSuccess() {
        Logger.info(LOG_TAG, TAG + " -> setWpSuccess");
        DebugLog.log(TAG + " -> setWpSuccess");
        SpHelper.putBoolean("sp_set_3d_wallpaper", false);
        SpHelper.putBoolean("sp_set_3d_wallpaper_ex", false);
        saveSetLog(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_WALL_PAPER);
        if (columnsId == EnumTabType.壁纸.getValue()) {
            adapter.notifyDataSetChanged();
        }

        if (mPresenter != null) {
            mPresenter.saveWallpaperVideoDb(currentVideo, "", 0);
        }
    }

    /**
     * May run off the main thread, so the toast is posted to the UI thread. It clears the
     * FuntouchOS flags, the guide-dismissed flag and the waiting flag so later WallPaperEvents are
     * ignored, and logs the failure.
     */
    private void setWallPaperFailed() {
        Logger.info(LOG_TAG, TAG + " -> setWallPaperFailed");
        DebugLog.log(TAG + " -> setWallPaperFailed");
        SpHelper.putBoolean("sp_set_3d_wallpaper", false);
        SpHelper.putBoolean("sp_set_3d_wallpaper_ex", false);
        if (getActivity() != null) {
            getActivity().runOnUiThread(PanoramaPlayFragment::onSetWallpaperFailed);
        }

        GuideConfigStore.getInstance().setGuideDismissed(false);
        isWaitingWallpaperSet = false;
        saveSetLog("设置壁纸失败", LogEnums.SET_STATE.SETTING_FAILED.ordinal(), LogEnums.SET_TAB.SET_WALL_PAPER);
    }

    /**
     * Hands the current video to the system wallpaper step. The waiting flag and guide-dismissed
     * flag are set first, and the video id is stored under sp_4d_wallpaper_id. FuntouchOS uses the
     * generic setter with both 3D flags set; other systems use set3DWallPaper. Any error is
     * treated as a failure.
     */
    private void setWallPaper() {
        Logger.info(LOG_TAG, " -> setWallPaper");

        try {
            isWaitingWallpaperSet = true;
            GuideConfigStore.getInstance().setGuideDismissed(true);
            SpHelper.putInt("sp_4d_wallpaper_id", currentVideo.getId());
            Logger.info(LOG_TAG, "WallpaperUtil.set3DWallPaper()");

            SpHelper.putBoolean("wallpaper_is_set_auto", false);
            SpHelper.putBoolean("wallpaper_is_set_time_wallpaper", false);

            if (RomUtils.isFuntouchOs()) {
                SpHelper.putBoolean("sp_set_3d_wallpaper", true);
                SpHelper.putBoolean("sp_set_3d_wallpaper_ex", true);

                WallpaperUtil.setWallPaper(this, null);
            } else {
                WallpaperUtil.set3DWallPaper(this);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            setWallPaperFailed();
        } finally {
            // The dialog is hidden on success and on failure; the real outcome arrives later
            // through onActivityResult or a WallPaperEvent.
            if (getActivity() != null) {
                getActivity().runOnUiThread(this::hideLoading);
            }
        }
    }

    /**
     * The zip data is not read; the copy finishing is enough to start setting.
     */
    private void onZipDownloaded(String zipData) {
        setWallPaper();
    }

    /**
     * Creates the dialog lazily and reuses it, but does nothing when no live activity exists.
     */
    public void showLoading() {
        Logger.info(LOG_TAG, TAG + " -> showLoading");
        if (loadingDialog == null) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            loadingDialog = new LoadingDialog(getActivity());
        }

        loadingDialog.show();
    }

    /**
     * The dialog is dropped after dismissal, so the next showLoading builds a new one.
     */
    public void hideLoading() {
        Logger.info(LOG_TAG, TAG + " -> hideLoading");
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Nothing is shown when there is no current video.
     */
    private void showDeleteConfirmDialog() {
        if (currentVideo != null) {
            int id = currentVideo.getId();
            Logger.info(LOG_TAG, TAG + " -> showDeleteConfirmDialog -> id -> " + id);
            DebugLog.log(TAG + " -> showDeleteConfirmDialog -> id -> " + id);
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
            builder.setMessageRes(R.string.delete_work);
            builder.setPositiveButton(R.string.affirm, this::onDeleteConfirmed);
            builder.setNegativeButton(R.string.cancel, PanoramaPlayFragment::dismissDialog);
            builder.create().show();
        }
    }

    /**
     * Cancels the current video through the presenter, then finishes the activity with RESULT_OK.
     */
    private void onDeleteConfirmed(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        Logger.info(LOG_TAG, "showDeleteConfirmDialog..." + currentVideo.toString());
        mPresenter.cancelWallpaper(currentVideo);
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * The first time, shows the reward dialog with the limit and remaining count. Once
     * sp_has_shown_reward_dialog is true, it goes straight to onShowRewardClick. Errors are only
     * printed.
     */
    private void showAdTip(boolean showTimesLimit, int leaveCount) {
        try {
            Logger.info(LOG_TAG, TAG + " -> showAdTip");
            DebugLog.logWithTag(LOG_TAG, TAG + " -> showAdTip");
            if (!PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                if (getActivity() != null) {
                    rewardDialog = new RewardAdDialog1(getActivity(), clickType, showTimesLimit, leaveCount, this);
                    rewardDialog.show();
                }
            } else {
                onShowRewardClick();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the ad chain's callbacks: HandleClick resumes the set action, ShowAdTip asks the
     * user to watch an ad, and OnAdClose decides between an offer stage and the set action. Every
     * path first copies clickType to the accessibility controller.
     */
    @Override
    public void onCallBack(Integer i, Integer... n) {
        Logger.info(LOG_TAG, TAG + " -> onCallBack -> " + i);
        DebugLog.log(TAG + " -> onCallBack -> " + i);
        AccessibilityController.getInstance().setClickType(clickType);
        if (i == EnumVideoSetCallBackType.HandleClick.getValue()) {
            // When clickType is -1 and the guide has finished, ringtones are updated and a success
            // message is shown instead of running handleClick. Either way the chain is disabled
            // afterwards.
            if (clickType == -1 && GuideConfigStore.getInstance().isGuideFinished()) {
                VideoWallpaperHelper.updateCallerShowRingtones(null, null);
                if (mPresenter != null) {
                    mPresenter.showSetSuccessMessageAsync(getActivity());
                }
            } else {
                handleClick();
            }

            if (this.handler != null) {
                this.handler.setEnabled(false);
            }
        } else if (i == EnumVideoSetCallBackType.ShowAdTip.getValue()) {
            if (this.currentVideo != null &&
                    this.currentVideo.isVipExclusive()) {
                ToastHelper.getInstance().showToastText("该手机号暂不支持开通会员，请换个手机号试试");
                return;
            }

            // A free use, when available, is consumed and skips the ad.
            if (DeviceInfo.consumeFreeUse()) {
                handleClick();
                return;
            }

            ApiRepository repository = new ApiRepository();
            // With rewardPending the dialog opens without a limit. Otherwise it opens when there
            // is no limit or uses remain: limit true with 3 left shows the dialog with 3, limit
            // true with 0 left shows nothing. A failed query opens it without a limit.
            repository.queryLeaveCount(new RequestCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount count) {
                    if (PanoramaPlayFragment.this.rewardPending) {
                        showAdTip(false, 0);
                    } else if (!count.isLimit() || count.getLeave_count() > 0) {
                        PanoramaPlayFragment.this.showAdTip(count.isLimit(), count.getLeave_count());
                    }
                }

                @Override
                public void onError(String error) {
                    PanoramaPlayFragment.this.showAdTip(false, 0);
                }
            });
        } else if (i == EnumVideoSetCallBackType.OnAdClose.getValue()) {
            if (this.handler != null) {
                this.handler.setEnabled(false);
            }

            // An offer stage runs only when sp_show_adv_order, the VIP check and configed_product
            // all pass. It marks progress 2, links the offer handler and retries; later events
            // seeing progress 2 reset it and finish through onAdClose.
            if (PrefsStore.getInstance().getBoolean("sp_show_adv_order")) {
                boolean shouldVip = DeviceInfo.shouldShowVip();
                boolean productConfigured = PrefsStore.getInstance().getBoolean("configed_product");
                if (shouldVip && productConfigured) {
                    ChainHandlerImpl offerHandler = new ChainHandlerImpl();
                    this.handler.setRequestProgress(2);
                    this.handler.setNext(offerHandler);
                    this.handler.retry();
                } else {
                    this.onAdClose();
                }
            } else {
                this.onAdClose();
            }
        }
    }

    /**
     * Re-shows the overlay and controls cached from the last centred page, but only when
     * needRestoreView is set, a video is current and no pay flow is active. needRestoreView is
     * always cleared afterwards.
     */
    private void restoreView(boolean showVideo) {
        try {
            Logger.info(LOG_TAG, " -> restoreView");
            if (currentVideo != null) {
                if (needRestoreView && !AppState.getInstance().isPayFlowActive()) {
                    if (overlayLayout != null) {
                        overlayLayout.setVisibility(View.VISIBLE);
                    }

                    if (controlLayout != null) {
                        controlLayout.setVisibility(View.VISIBLE);
                    }

                    // Assumes the host is a MainActivity; any other host makes the cast throw,
                    // which the catch below swallows.
                    if (isCuratedModule && getActivity() != null && showVideo) {
                        ((MainActivity) getActivity()).updateBottomBar(false);
                    }
                }
            }

            needRestoreView = false;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面滑动时回调, position 为 0 时表示该页完全居中显示
     */
    @Override
    public void transformPage(@NonNull View page, float position) {
        // Any other offset, including every frame mid-swipe, returns at once.
        if (position != 0F) {
            return;
        }

        try {
            String videoName = currentVideo != null ? currentVideo.getName() : "";
            String videoCover = currentVideo != null ? currentVideo.getCover() : "";
            Logger.info(LOG_TAG, TAG + " -> transformPage -> currentPosition: " + currentPosition
                    + ", videoName: " + videoName + ", videoCover: " + videoCover);
            DebugLog.log(TAG + " -> transformPage -> currentPosition: " + currentPosition
                    + ", videoName: " + videoName + ", videoCover: " + videoCover);
            // Must run before the lookups below, because it acts on the views cached from the
            // previously centred page.
            restoreView(true);
            coverImage = page.findViewById(R.id.iv_cover);
            overlayLayout = page.findViewById(R.id.ctl_decoration);
            controlLayout = page.findViewById(R.id.cl_controls);
            wallpaperSurface = page.findViewById(R.id.wallpaper_surface_view);
            try {
                // For gravity videos the surface is registered, the video is downloaded, and only
                // then does the surface start and the cover hide. An OutOfMemoryError here is
                // caught on its own so the guide update below still runs.
                if (currentVideo != null && currentVideo.isGravity()) {
                    wallpaperSurface.register();
                    WallpaperDownloader downloader = new WallpaperDownloader((Activity) mContext, new ResultCallback2<String>() {
                        @Override
                        public void onResult(String result) {
                            wallpaperSurface.start(currentVideo.getId());
                            coverImage.setVisibility(View.GONE);
                        }
                    });
                    downloader.downloadVideo(currentVideo);
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }

            updateGuideVisibility(mLayoutGuide, 2, "key_gravity_guide", true);
        } catch (Throwable e) {
            Logger.warn(TAG, "transformPage error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * The stored flag defaults to true, so the guide shows until false is stored. The animation
     * starts only when the layout changes from hidden to visible, and it always plays
     * mIvScrollGuide whichever layout is passed.
     */
    private void updateGuideVisibility(FrameLayout layout, int msgWhat, String key, boolean shouldStartAnim) {
        if (layout == null) {
            return;
        }
        boolean hasShown = PrefsStore.getInstance().getBoolean(key, true);
        if (hasShown) {
            if (layout.getVisibility() != View.VISIBLE) {
                if (shouldStartAnim) {
                    mIvScrollGuide.playAnimation();
                }
                layout.setVisibility(View.VISIBLE);
            }
        } else {
            if (layout.getVisibility() != View.GONE) {
                layout.setVisibility(View.GONE);
            }
        }
    }

    public boolean isFavoriteTab() {
        return this.source == EnumTabType.收藏.getValue();
    }

    /**
     * Only for the 收藏 source: returns the presenter's collected ids as a Serializable extra with
     * RESULT_OK and finishes. True tells the caller the activity is closing.
     */
    public boolean finishWithFavorites() {
        if (source == EnumTabType.收藏.getValue() && getActivity() != null) {
            Intent result = new Intent();
            result.putExtra(PermissionNames.DATA_FAVORITE_LIST, (Serializable) mPresenter.getCollectedIds());
            getActivity().setResult(Activity.RESULT_OK, result);
            getActivity().finish();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reloads through the presenter from the ColorOS error hint.
     */
    private void onErrorRetryClick(View v) {
        mPresenter.dropDown();
    }

    /**
     * Tapping the guide closes it for good: the pending message is removed, the layout hidden,
     * false stored, and the animation cancelled while the activity is alive.
     */
    @OnClick(R.id.layout_guide)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layout_guide) {
            guideHandler.removeMessages(2);
            mLayoutGuide.setVisibility(View.GONE);
            PrefsStore.getInstance().putBoolean("key_gravity_guide", false);

            if (getActivity() != null && !getActivity().isFinishing()) {
                if (mIvScrollGuide != null) {
                    mIvScrollGuide.cancelAnimation();
                }
            }
        }
    }

    /**
     * ViewPager Page 切换的监听
     */
    public void onPageSelected(int position) {
        // Makes the selected video current and stores its position on it, which logChargeVideo
        // later reads.
        try {
            Logger.info(LOG_TAG, TAG + " -> newCode -> ViewPager -> onPageSelected: " + position);
            DebugLog.log(TAG + " -> newCode -> ViewPager -> onPageSelected: " + position);
            currentVideo = getVideoAt(position);
            if (currentVideo != null) {
                currentVideo.setPosition(position);
            }
            if (mPresenter != null) {
                mPresenter.logWallpaperPlay(currentVideo);
            }
            Logger.info(LOG_TAG, TAG + " -> onPageSelectedHandler" + " -> video: " + currentVideo);
            // The first path needs the position to be more than two past the last preload. With
            // pageSize 20 the divisor is 19, so from a last preload of 0, reaching 19 loads more
            // with true; reaching the last index loads with false. Arriving by swiping back one
            // page is skipped.
            if (position > lastPreloadPosition && position - lastPreloadPosition > 2) {
                if (currentPosition != position + 1 && position % (pageSize - 1) == 0 && hasMore) {
                    Logger.info(LOG_TAG, TAG + " -> newCode -> 预加载数据1: " + position + "," + currentPosition + "," + columnsId + "," + pageSize);
                    lastPreloadPosition = position;
                    mPresenter.doQueryVideos(position, true);
                } else if (position == getVideoCount() - 1 && hasMore) {
                    Logger.info(LOG_TAG, TAG + " -> newCode -> 预加载数据2: " + position + "," + currentPosition + "," + columnsId + "," + pageSize);
                    lastPreloadPosition = position;
                    mPresenter.doQueryVideos(position, false);
                }
            } else {
                // Within two pages of the last preload, a forward move onto the last index loads
                // more when currentPosition is above 0. With last preload 19, 21 videos and a move
                // from 19 to 20, 20 - 19 is 1, so this path loads. hasMore is not checked on this
                // path.
                if (currentPosition > 0 && position >= currentPosition && position >= getVideoCount() - 1) {
                    Logger.info(LOG_TAG, TAG + " -> newCode -> 预加载数据3: " + position + "," + currentPosition + "," + columnsId + "," + pageSize);
                    lastPreloadPosition = position;
                    mPresenter.doQueryVideos(position, false);
                }
            }

            // Updated only after the preload rules above have compared against the previous value.
            currentPosition = position;
            PanoramaPlayWidget widget = adapter.findWidget(position);
            if (widget != null) {
                coverImage = widget.mIvCover;
                widget.updateControls();
            }
            // With pageSize 20 this fires on positions 0, 20, 40 and so on, including the first
            // selection at 0.
            if (position % pageSize == 0) {
                // 每翻过一页数据通知 MainActivity
                EventBus.getDefault().post(new KeyedValue(MainActivity.class.getSimpleName(), EnumAdShowType.详情页沉浸式视频.getValue()));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存设置日志
     */
    private void saveSetLog(String reason, int setState, LogEnums.SET_TAB setTab) {
        // Logs without a permission list.
        doSaveSetLog(reason, null, setState, setTab);
    }

    private void doSaveSetLog(String reason, String permissions, int setState, LogEnums.SET_TAB setTab) {
        // Nothing is logged without a presenter and a current video. A success also reports the
        // free count, and every state is saved to the set history.
        if (mPresenter != null && currentVideo != null) {
            Logger.info(LOG_TAG, TAG + " -> doSaveSetLog -> reason: " + reason +
                    ", permissions: " + permissions +
                    ", setState: " + LogEnums.SET_STATE.fromCode(setState).name() +
                    ", setTab: " + setTab.name());
            mPresenter.saveSetLog(currentVideo, reason, permissions, setState, setTab, 0);
            mPresenter.logWallpaperSet(currentVideo, setTab, setState, reason);
            if (LogEnums.SET_STATE.SETTING_SUCCESS.getCode() == setState) {
                new ApiRepository().reportFreeCount();
            }

            mPresenter.saveSetHistoryAsync(currentVideo);
        }
    }

    @Override
    public void onSuccess(List<Video> list, int columnIndex, int adPosition) {
        try {
            Logger.info(LOG_TAG, TAG + " -> newCode" + " -> onSuccess" + " -> size: " + (list == null ? 0 : list.size()));
            DebugLog.log(TAG + " -> newCode" + " -> onSuccess" + " -> size: " + (list == null ? 0 : list.size()));
            hasLoadError = false;
            videoList = list;
            if (adapter != null) {
                adapter.setNewData(list, columnIndex, adPosition);
            }
            if (currentPosition == 0) {
                currentVideo = getVideoAt(currentPosition);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
