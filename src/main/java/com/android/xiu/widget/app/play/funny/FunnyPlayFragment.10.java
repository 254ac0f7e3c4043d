package com.android.xiu.widget.app.play.funny;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.remote.ApiRepository;

import butterknife.BindView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.log.LogEnums$SET_STATE;
import com.android.xiu.widget.log.LogEnums$SET_TAB;
import com.android.xiu.widget.model.entity.ContactInfo;
import com.android.xiu.widget.model.entity.LeaveCount;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumOpenVipType;
import com.android.xiu.widget.model.enums.EnumRewardAdFrom;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.model.enums.EnumVideoSetCallBackType;
import com.android.xiu.widget.nbzui.adapter.FunnyPlayerAdapter;
import com.android.xiu.widget.widget.CommonDialog;
import com.android.xiu.widget.widget.CommonImageDialog;
import com.android.xiu.widget.widget.LoadingDialog;
import com.android.xiu.widget.widget.MarketPraiseDialog;
import com.android.xiu.widget.widget.PermissionGuideTipDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseFragment;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import callback.GrantCallback;
import callback.PanomaraListener;
import callback.PermissionCallback;
import callback.ResultCallback;
import callback.ResultCallback3;
import callback.TouchCallback;

import accessibility.AccessibilityController;
import accessibility.PermissionJumpUtil;
import reward.ad.BaseAdHandler;
import reward.ad.ChainHandlerImpl;
import adflow.VipHandler;
import ads.AdConfigManager;
import bus.EventBus2;
import debug.DebugLog;
import java.lang.ref.WeakReference;
import java.util.List;

import video.FunnyPlayView;

import org.simple.eventbus.Subscriber;

import app.event.EventMarkerB;
import app.event.ResultEvent;
import app.event.EventMarkerF;
import app.event.EventMarkerG;
import app.event.CountEvent;
import app.event.SetVrbtResultEvent;
import app.event.OpenVipEvent;
import app.event.SelectionEvent;
import app.event.KeyedValue;
import app.event.ClearDrawAdEvent;
import app.event.FlagEvent;
import app.event.DetailVideoEvent;
import app.event.OpenVipFailEvent;

import app.order.OrderFlowController;
import app.permission.ContactsPermission;
import app.permission.PermissionEntity;
import app.session.GuideConfigStore;
import storage.GlobalConfigStore;
import app.util.ToastUtils;
import app.torbetia.VipFunctionConfig;

import app.download.WeakDownloadListener;
import app.util2.ActivityHelper;
import app.util2.AppExecutors;
import app.util2.DeviceInfo;
import app.util2.Logger;
import app.util2.ToastHelper;
import app.util2.VideoWallpaperHelper;
import app.util2.PrefsStore;

/**
 * Player screen built on ViewPager2 and a TXVodPlayer. It also acts as the receiver for set-button
 * callbacks, ad callbacks, permission-jump callbacks and a set of event-bus subscriptions that
 * drive the set, VIP and ad flows.
 */
public class FunnyPlayFragment extends BaseFragment<FunnyPlayPresenter> implements FunnyPlayView,
        ViewPager2.PageTransformer, ITXVodPlayListener, PanomaraListener,
        PermissionCallback, GrantCallback, TouchCallback, listener.ResultCallback<Integer, Integer>, ResultCallback3,
        View.OnLongClickListener, WeakDownloadListener.Listener, CommonDialog.DialogCallback {
    public static final String TAG = FunnyPlayFragment.class.getSimpleName();
    @BindView(R.id.layout_default)
    FrameLayout mLayoutDefault;
    @BindView(R.id.layout_guide)
    FrameLayout mLayoutGuide;
    @BindView(R.id.layout_loading)
    FrameLayout mLayoutLoading;
    /**
     * Holds the fragment only through a WeakReference, and drops any message once the fragment is
     * gone or its activity is finishing.
     */
    private GuideHandler handler = new GuideHandler(this);
    private FunnyPlayerAdapter playerAdapter;
    private List<Video> videoList;
    private Video currentVideo;
    private ContactInfo contact;
    private int amuseLocation;
    private int mSubType;
    private boolean firstTab;
    private boolean wallpaperPending;
    private TXCloudVideoView videoView;
    private ConstraintLayout topLayout;
    private LinearLayout containerLayout;
    private SimpleDraweeView coverView;
    private TXVodPlayer player;
    private boolean isSetCompleted;
    private LoadingDialog loadingDialog;
    private LoadingDialog secondaryLoadingDialog;
    private PermissionGuideTipDialog permissionGuideDialog;
    /**
     * Drives the permission-settings jump flow. Message codes match the request codes handed to
     * PermissionJumpUtil.
     */
    private JumpHandler handler2 = new JumpHandler(this);
    private BaseAdHandler adController;
    private int lastPosition;
    private int currentPosition;
    private int pageType;
    private int clickType;
    private int setSource;
    private String categoryName;
    private boolean isPrepared;
    private boolean isLoadingShown;
    private boolean isPlaying;
    private int tabIndex;
    @Override
    public void onCallBack(Integer id, Integer[] codes) {
        Logger.info("dev", TAG + " -> onCallBack -> " + id);
        DebugLog.log(TAG + " -> onCallBack -> " + id);
        // The accessibility controller gets the current clickType before any branch runs, so the
        // code that follows sees the same type.
        AccessibilityController.getInstance().setClickType(clickType);
        if (id == EnumVideoSetCallBackType.HandleClick.getValue()) {
            // A clickType of -1 after the guide has finished only refreshes ringtones and shows
            // the success toast. It never reaches handleClick.
            if (clickType == -1 && GuideConfigStore.getInstance().isGuideFinished()) {
                VideoWallpaperHelper.updateRingtonesAsync(null, null);
                if (mPresenter != null)
                    mPresenter.postSetSuccessToast(getActivity());
            } else
                this.handleClick();

            // The ad controller is disabled after either HandleClick branch, so a later ad
            // callback does not repeat the click.
            if (adController != null)
                adController.setEnabled(false);
        } else if (id == EnumVideoSetCallBackType.ShowAdTip.getValue()) {
            // VIP-exclusive videos stop at a toast here. They never use a free use or the
            // remaining-count query.
            if (currentVideo != null && currentVideo.isVipExclusive()) {
                ToastHelper.getInstance().showToastText("该手机号暂不支持开通会员，请换个手机号试试");
                return;
            }

            // When this returns true, the click goes straight through without an ad tip or a
            // network query.
            if (DeviceInfo.consumeFreeUse()) {
                handleClick();
                return;
            }
            ApiRepository apiRepository = new ApiRepository();
            apiRepository.queryLeaveCount(new ResultCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount result) {
                    // While playback is paused, the tip is shown as unlimited and the returned
                    // count is ignored.
                    if (isPlaybackPaused(FunnyPlayFragment.this)) {
                        showAdTipStatic(FunnyPlayFragment.this, false, 0);
                        return;
                    }
                    // Nothing is shown only when the user is limited and has no uses left. For
                    // example, limit=true with count 0 shows nothing, limit=true with count 3
                    // shows (true, 3), and limit=false with count 0 shows (false, 0).
                    if (!result.isLimit() || result.getLeave_count() > 0)
                        showAdTipStatic(FunnyPlayFragment.this, result.isLimit(), result.getLeave_count());
                }

                @Override
                public void onError(String message) {
                    // On a query error the tip is still shown, treated as unlimited.
                    showAdTipStatic(FunnyPlayFragment.this, false, 0);
                }
            });
        } else if (id == EnumVideoSetCallBackType.OnAdClose.getValue()) {
            if (adController != null) adController.setEnabled(false);
            // The ad chain is retried only when all three conditions hold: the stored adv-order
            // flag, shouldShowVip and the configured-product flag. In every other case the
            // ad-close path runs.
            boolean ADV = PrefsStore.getInstance().getBoolean("sp_show_adv_order");
            if (ADV) {
                boolean b1 = DeviceInfo.shouldShowVip();
                boolean configedProduct = PrefsStore.getInstance().getBoolean("configed_product");
                if (b1 && configedProduct) {
                    ChainHandlerImpl chainHandler = new ChainHandlerImpl();
                    // Progress 2 plus a fresh ChainHandlerImpl as the next handler makes retry()
                    // continue the chain instead of starting over.
                    adController.setRequestProgress(2);
                    adController.setNext(chainHandler);
                    adController.retry();
                } else
                    onAdClose();
            } else
                this.onAdClose();
        }
    }

    @Subscriber
    public void onEventMainThread(EventMarkerG event) {

    }

    private boolean isSwiping;

    @Subscriber
    public void onEventMainThread(KeyedValue o) {
        // The value is expected to be a Boolean. A value of true adds the mobile-network toast,
        // and in both cases the default layout is hidden and the list reloaded. A value of any
        // other type is caught and logged.
        if (o.matchesKey("action_network_error")) {
            if (o.getValue() != null) try {
                boolean b = (boolean) o.getValue();
                if (b) {
                    ToastHelper.getInstance().showToastTextSafe("移动网络播放");
                }
                mLayoutDefault.setVisibility(View.GONE);
                reloadAdapter();
            } catch (Throwable t) {
                Logger.warnWithError("dev", TAG + " -> onEventMainThread", t);
            }
        }
    }

    @Subscriber
    public void onEventMainThread(EventMarkerB event) {
        Logger.info("dev", TAG + " -> onEventMainThread -> WallPaperEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> WallPaperEvent");
        // This acts only when a wallpaper set is pending and auto-set is off. The pending flag is
        // cleared afterwards, so a repeated event does nothing.
        if (mPresenter != null && wallpaperPending && !GlobalConfigStore.getBoolean("wallpaper_is_set_auto", false)) {
            mPresenter.handleSetClick(getActivity(), currentVideo, EnumVideoBtnClickType.设壁纸.getValue(), null);
            GuideConfigStore.getInstance().setGuideDismissed(false);
            handleWallpaperSetSuccess();
            wallpaperPending = false;
        }
    }

    @Subscriber
    public void onEventMainThread(ClearDrawAdEvent event) {
        try {
            DebugLog.log(TAG + " -> onEventMainThread -> ClearDrawAdEvent");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(FlagEvent event) {
        DebugLog.log(TAG + " -> onEventMainThread -> MuteEvent -> IsFirstTab -> " + firstTab);
        // Only the first tab reacts. A true flag pauses playback and reloads the video 1000 ms
        // later. A false flag or a null event resumes the view and the player.
        if (firstTab) {
            if (event != null && event.isFlag()) {
                pausePlayback();
                AppExecutors.runOnMainDelayed(() -> reloadVideo(), 1000);
            } else {
                if (videoView != null)
                    videoView.onResume();
                if (player != null)
                    player.resume();
            }
        }
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.info("dev", TAG + " -> OpenVipEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> " + event.toString());
        // These two types return early, before the isSetCompleted check, so they act whatever that
        // flag holds.
        if (event.getType() == EnumOpenVipType.七日失效.getValue()) {
            showUnlockAd2();
            return;
        }
        if (event.getType() == EnumOpenVipType.去广告.getValue()) {
            openVip();
            return;
        }
        // When a set has already completed, this event is consumed and the flag reset whether or
        // not the VIP purchase succeeded.
        if (isSetCompleted) {
            if (event.isSuccessed()) {
                ToastHelper.getInstance().showToastText("开通会员成功");
                if (currentVideo != null && currentVideo.isAdvertis()) {
                    playNextVideo();
                } else
                    clearAd();
            }
            isSetCompleted = false;
            return;
        }
        // After a successful purchase the ad is cleared and the set click is replayed.
        if (event.isSuccessed()) {
            clearAd();
            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
        } else {
            // A failed purchase is handled only while ads are shown. Otherwise the event has no
            // effect.
            if (AdConfigManager.getInstance().isAdvertisShown()) {
                if (currentVideo != null && currentVideo.isVipExclusive()) {
                    if (event.isUnSupport()) {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                        return;
                    }
                    new CommonImageDialog(getActivity(),
                            R.mipmap.logo_vip,
                            "该功能仅会员付费使用，开通会员解锁全部功能",
                            null,
                            null,
                            "立即开通",
                            new CommonImageDialog.ImageDialogCallback<String>() {

                                @Override
                                public void onConfirm() {
                                    Logger.info("dev", TAG + " -> CommonImageDialog onSure");
                                    new OrderFlowController(getActivity()).startOrder(event.getOrderFrom());
                                }

                                @Override
                                public void onCancel() {

                                }

                            }).show();
                    return;
                }
                if (VipFunctionConfig.getInstance().isOrderFromEnabled(event.getOrderFrom())) {
                    if (event.isUnSupport()) {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                        return;
                    }
                    new CommonImageDialog(getActivity(),
                            R.mipmap.logo_vip,
                            "该功能仅会员付费使用，开通会员解锁全部功能",
                            null,
                            null,
                            "立即开通",
                            new CommonImageDialog.ImageDialogCallback<String>() {

                                @Override
                                public void onConfirm() {
                                    Logger.info("dev", TAG + " -> CommonImageDialog onSure");
                                    new OrderFlowController(getActivity()).startOrder(event.getOrderFrom());
                                }

                                @Override
                                public void onCancel() {

                                }

                            }).show();
                    return;
                }
                BaseAdHandler handler1 = adController;
                // The set click is replayed when there is no controller, its status has changed,
                // or the reward is still locked.
                if (handler1 == null || !handler1.isStatusUnchanged() || !handler1.isRewardUnlocked()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                    return;
                }
                // Request status 1 only passes the check. Status 2 also disables the controller
                // and runs the ad-close path. Any other status appends a VipHandler and retries,
                // remembering the unsupported flag in isSwiping.
                if (handler1.getRequest() != null && handler1.getRequest().getStatus() == 1) {
                    handler1.getRequest().onCheckPassed(0);
                } else if (handler1.getRequest() != null && handler1.getRequest().getStatus() == 2) {
                    handler1.getRequest().onCheckPassed(0);
                    handler1.setEnabled(false);
                    onAdClose();
                } else {
                    isSwiping = event.isUnSupport();
                    VipHandler handler = new VipHandler();
                    handler1.appendHandler(handler);
                    handler1.retry();
                }
            }
        }
    }

    long lastClickTime2;

    @Subscriber
    public void onEventMainThread(ResultEvent event) {
        Logger.info("dev", TAG + " -> WatchAdEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> WatchAdEvent");
        // ignore repeated events within 200 ms
        if ((System.currentTimeMillis() - lastClickTime2) < 200)
            return;
        // The controller is read into a local once, so every branch below works on the same
        // instance.
        BaseAdHandler controller = adController;
        if (controller != null) {
            if (controller.getRequest() != null && controller.getRequest().getStatus() == 1) {
                controller.getRequest().onCheckPassed(0);
            } else if (controller.getRequest() != null && controller.getRequest().getStatus() == 2) {
                controller.getRequest().onCheckPassed(0);
                controller.setEnabled(false);
                onAdClose();
            } else if (!isSetCompleted && controller.isStatusUnchanged() && (event == null || event.isSupported())) {
                if ((currentVideo != null && currentVideo.isVipExclusive())
                        || VipFunctionConfig.getInstance().isOrderFromEnabled(event.getCount())) {
                    if (event.isFlag())
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                    else
                        new CommonImageDialog(getActivity(),
                                R.mipmap.logo_vip,
                                "该功能仅会员付费使用，开通会员解锁全部功能",
                                null,
                                null,
                                "立即开通",
                                new CommonImageDialog.ImageDialogCallback<String>() {

                                    @Override
                                    public void onConfirm() {
                                        Logger.info("dev", TAG + " -> CommonImageDialog onSure");
                                        new OrderFlowController(getActivity()).startOrder(event.getCount());
                                    }

                                    @Override
                                    public void onCancel() {

                                    }

                                }).show();
                    return;
                } else if (AdConfigManager.getInstance().isAdvertisShown()) {
                    if (controller.isRewardUnlocked()) {
                        // isSwiping keeps the event flag for use after the VipHandler retry
                        // completes.
                        isSwiping = event.isFlag();
                        controller.setNext(new VipHandler());
                        controller.retry();
                    } else onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                } else if (!event.isEnabled())
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
            }
        }
        // These run for every event that passes the debounce, even with no controller. For
        // example, events at 0 ms and 150 ms process only the first, while one at 250 ms is
        // processed. The window counts from the last processed event.
        isSetCompleted = false;
        lastClickTime2 = System.currentTimeMillis();
    }

    @Subscriber
    public void onEventMainThread(OpenVipFailEvent o) {
        DebugLog.log(TAG + " -> onEventMainThread -> OpenVipFailEvent");
        isSetCompleted = false;
        if (mPresenter != null)
            logSetResult(GlobalApp.getAppContext().getString(R.string.log_setting_error), LogEnums$SET_STATE.UN_SETTING.ordinal(), mPresenter.mapButtonToSetTab(clickType));
    }

    @Subscriber
    public void onEventMainThread(EventMarkerF event) {
        Logger.info("dev", TAG + " -> RewardAdEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> RewardAdEvent");
    }

    @Subscriber
    public void onEventMainThread(SelectionEvent event) {
        Logger.info("dev", TAG + " -> onEventMainThread -> WakeVideoEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> WakeVideoEvent");
        if (event != null && mPresenter != null) {
            // The list is read before the presenter call. 800 ms after the adapter reload it is
            // passed to storeFirstVideo.
            List temp = GuideConfigStore.getInstance().getRecommendVideos();
            if (mPresenter.showVideoFromNotifyMsg(currentPosition, firstTab)) {
                reloadAdapter();
                AppExecutors.runOnMainDelayed(() -> storeFirstVideo(temp), 800);
            }
        }
    }

    @Subscriber
    public void onEventMainThread(DetailVideoEvent event) {
        try {
            DebugLog.log(TAG + " -> onEventMainThread -> LastSetErrorEvent");
            if (event != null && firstTab && mPresenter != null) {
                // The video is inserted only when no permission is needed and the insert succeeds.
                // The click type then comes from prefs, defaulting to the call-show type. Any
                // throwable is printed instead of propagating to the bus.
                boolean ANSWER = mPresenter.isPermissionRequired(EnumVideoBtnClickType.设来电秀.getValue());
                if (!ANSWER && mPresenter.insertVideo(currentPosition, event.getVideo())) {
                    reloadAdapter();
                    currentVideo = event.getVideo();
                    clickType = PrefsStore.getInstance().getInt("sp_click_type", EnumVideoBtnClickType.设来电秀.getValue());
                    onSetButtonClicked(currentVideo, false, false, EnumRewardAdFrom.点击设来电秀.getValue());
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(CountEvent event) {
        Logger.info("dev", TAG + " -> onEventMainThread -> SetSuccessEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> SetSuccessEvent");
        // Only a positive count on a current video acts. A count equal to the call-show type moves
        // on to wallpaper, and any other positive count moves on to setVideo.
        if (event != null && event.getCount() > 0 && currentVideo != null) {
            if (event.getCount() == EnumVideoBtnClickType.设来电秀.getValue()) {
                setWallpaper(currentVideo, EnumRewardAdFrom.推荐设壁纸.getValue(), false, false);
            } else {
                setVideo(currentVideo, EnumRewardAdFrom.推荐设来电秀.getValue(), false, false, false, 0);
            }
        }
    }

    @Subscriber
    public void onEventMainThread(SetVrbtResultEvent o) {
        if (o != null) {
            // The result is logged before any UI, so a failure is recorded even when only a toast
            // follows.
            logSetResult(null, (o.isSuccessed() ?
                    LogEnums$SET_STATE.SETTING_SUCCESS : LogEnums$SET_STATE.SETTING_FAILED)
                    .ordinal(), LogEnums$SET_TAB.SET_VRBT);
            if (o.isSuccessed()) {
                if (mPresenter != null)
                    mPresenter.postSetSuccessDialog(getActivity(), clickType, null);
            } else {
                ToastUtils.showTipText(o.getMsg());
            }
        }
    }

    private static class GuideHandler extends Handler {
        private final WeakReference<FunnyPlayFragment> fragmentRef;

        public GuideHandler(FunnyPlayFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message what) {
            FunnyPlayFragment fragment = this.fragmentRef.get();
            if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isFinishing()) return;
            Logger.info("dev", TAG + " -> GuideHandler -> msg -> " + what.what);
            DebugLog.log(TAG + " -> GuideHandler -> msg -> " + what.what);
            // Code 2 hides the guide once and clears the key_preview_guide flag. Code 4 shows the
            // loading layout only when it is not already visible and auto-play is off.
            switch (what.what) {
                case 2:
                    if (fragment.mLayoutGuide != null && fragment.mLayoutGuide.getVisibility() != View.GONE) {
                        fragment.mLayoutGuide.setVisibility(View.GONE);
                        PrefsStore.getInstance().putBoolean("key_preview_guide", false);
                    }
                    break;
                case 4:
                    if (fragment.mLayoutLoading != null && fragment.mLayoutLoading.getVisibility() != View.VISIBLE
                            && !isAutoPlayEnabled(fragment)) {
                        fragment.mLayoutLoading.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }


    private class JumpHandler extends Handler implements PermissionJumpUtil.PermissionJumpCallback {
        private final WeakReference<FunnyPlayFragment> fragmentRef;

        public JumpHandler(FunnyPlayFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * A successful jump cancels any pending retry for that code.
         */
        @Override
        public void onSuccess3(int i) {
            getHandler(FunnyPlayFragment.this).removeMessages(i);
        }

        @Override
        public void onFailure(int i) {
            // A failed jump re-posts the same code after 200 ms, so the step retries until it
            // succeeds or is removed.
            getHandler(FunnyPlayFragment.this).sendEmptyMessageDelayed(i, 200);
        }

        @Override
        public void handleMessage(Message what) {
            FunnyPlayFragment fragment = this.fragmentRef.get();
            if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isFinishing()) return;
            Logger.info("dev", TAG + " -> JumpHandler -> msg -> " + what.what);
            DebugLog.log(TAG + " -> JumpHandler -> msg -> " + what.what);
            super.handleMessage(what);
            try {
                switch (what.what) {
                    // This polls the top activity every 200 ms. On the first settings screen it
                    // opens the guide once, guarded by the entry's checked flag, and keeps
                    // polling. On the second screen it opens that guide and stops polling. Request
                    // code 998 is used for both.
                    case 1:
                        if (ActivityHelper.isTopActivity(FunnyPlayFragment.this.getActivity().getApplicationContext(), "com.android.settings.applications.InstalledAppDetails")) {
                            PermissionEntity entry = AccessibilityController.getInstance().getSeventhEntry();
                            if (entry != null && !entry.isChecked()) {
                                Intent intent = entry.buildGuideIntent();
                                fragment.startActivityForResult(intent, 998);
                                entry.setChecked(true);
                            }
                            getHandler(FunnyPlayFragment.this).sendEmptyMessageDelayed(1, 200);
                            return;
                        }
                        if (ActivityHelper.isTopActivity(FunnyPlayFragment.this.getActivity().getApplicationContext(), "com.coloros.safecenter.permission.PermissionAppAllPermissionActivity")) {
                            PermissionEntity entry = AccessibilityController.getInstance().getEighthEntry();
                            if (entry != null && !entry.isChecked()) {
                                Intent intent = entry.buildGuideIntent();
                                fragment.startActivityForResult(intent, 998);
                                entry.setChecked(true);
                            }
                            getHandler(FunnyPlayFragment.this).removeMessages(1);
                            return;
                        }
                        getHandler(FunnyPlayFragment.this).sendEmptyMessageDelayed(1, 200);
                        break;
                    case 2:
                        Logger.info("dev", "MSG_CONTACTS");
                        PermissionJumpUtil.jumpToPermissionPageDefault(getActivity(), 2, JumpHandler.this);
                        break;
                    case 3:
                        EventBus2.getInstance().post(new CountEvent());
                        break;
                    case 4:
                        Logger.info("dev", "MSG_CONTACTS_WRITE");
                        PermissionJumpUtil.jumpToPermissionPage(getActivity(), 4,
                                ContactsPermission.getIconResId(), this);
                        break;
                    case 5:
                        resetState(FunnyPlayFragment.this);
                        break;
                    case 6:
                        ToastHelper.getInstance().showToastResSafe(R.string.network_err);
                        break;
                    case 7:
                        pausePlayback();
                        break;
                    case 8:
                        new MarketPraiseDialog(FunnyPlayFragment.this)
                                .show();
                        PrefsStore.getInstance().putBoolean("key_show_market_guide", false);
                        break;
                    case 9:
                        triggerBottomUpdate(FunnyPlayFragment.this);
                        break;
                    default:
                        break;
                }
            } catch (Throwable ignore) {
                ignore.printStackTrace();
            }
        }
    }
}
