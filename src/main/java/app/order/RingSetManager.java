/*
 * Singleton that gates setting a ring or video ring behind VIP and rewarded-ad checks, then hands
 * the actual setting to LocalRingtoneManager. Its fields are written by init, setRingWithCallback
 * and setRingFromLocal and read later by ad, VIP and permission callbacks. Because the instance is
 * shared, whichever of those calls ran last decides the activity, item and reward type those
 * callbacks use. setRingWithCallback chooses between granting at once, showing an ad or opening
 * VIP, and reports a code through the stored ResultCallback. setRing checks the runtime and
 * WRITE_SETTINGS permissions and, when access is missing, sends the user to system settings or
 * explains why in a dialog.
 */
package app.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.android.ring.entity.RingItem;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.LeaveCount;
import com.android.xiu.widget.widget.LoadingDialog;
import com.galmevio.base.core.localring.LocalRingInfo;
import com.galmevio.client.database.RingDatabase;
import com.galmevio.client.domain.entity.IRingInfo;
import com.galmevio.client.domain.enums.EnumOpenVipResult;
import com.galmevio.client.ui.view.RewardAdDialog;
import com.galmevio.client.ui.view.RewardReTipDialog;

import ads.AdConfigManager;

import app.ad.RewardAdManager2;

import app.device.RomUtils;

import app.remote.ApiRepository;

import app.ring.util.RingUtils;

import app.ringtone.LocalRingtoneManager;

import app.session.GuideConfigStore;

import app.util.StringUtils;

import debug.DebugLog;

import callback.RewardListener;

import callback.ActionCallback;

import app.listener.RequestCallback;

import ads.callback.AdListener2;

import app.db.RewardRingRecord;

import constants.PermissionConstants;

import app.callback.ResultCallback;

import app.util2.DeviceInfo;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.ToastHelper;
import app.util2.VideoWallpaperHelper;

import permission.PermissionChecker;

/**
 * 铃声设置管理器
 */
public class RingSetManager implements ResultCallback<Integer, String>,
        RewardListener, AdListener2 {

    public static final String TAG = "e0";

    /**
     * Created lazily in getInstance under a class lock, and never cleared.
     */
    private static RingSetManager instance;

    /**
     * Made true by init and setRingWithCallback, or supplied by setRingFromLocal. setRing clears
     * it after the first redirect to settings, so later missing-permission cases show the
     * explanatory dialog instead.
     */
    private boolean isFirstTip;
    /**
     * Set only by setRingWithCallback. notifyCallback sends 1 for VIP users, a successful VIP
     * purchase or no ad needed, and 0 after a rewarded ad or in most no-ad branches.
     */
    private ResultCallback<Integer, String> callback;
    private LocalRingInfo ringInfo;
    private Activity activity;
    private LoadingDialog loadingDialog;
    /**
     * Passed to LocalRingtoneManager as the kind of ring to set; setRing does nothing while it is
     * 0 or less.
     */
    private int tipType;
    private RingItem ringItem;
    /**
     * Key for the ad show type and for reward records, so the same item can hold a separate record
     * for each reward type.
     */
    private int rewardType;

    private RingSetManager() {
    }

    public static RingSetManager getInstance() {
        if (instance == null) {
            synchronized (RingSetManager.class) {
                if (instance == null) {
                    instance = new RingSetManager();
                }
            }
        }
        return instance;
    }

    /**
     * 处理激励广告结果
     */
    private void onAdRewardResult(boolean success) {
        // The loading dialog is closed whatever the outcome, because showAdFlow opens it before
        // the ad is requested.
        dismissLoadingDialog();

        if (success) {
            notifyCallback(0);
        } else {
            ToastHelper.getInstance().showToastTextSafe("获取权益失败，请完成广告观看");
        }
    }

    /**
     * 保存激励记录
     */
    private void saveRewardRecord() {
        // Runs from showAdFlow before the ad result is known. Once stored, getRewardRecord finds
        // it, and setRingWithCallback then grants the item (code 1) without another ad. Database
        // errors are logged and swallowed.
        try {
            if (ringItem != null) {
                RewardRingRecord record = new RewardRingRecord(ringItem.getId(), rewardType);
                RingDatabase.getInstance().getRewardRingDao().insert(record);
            }
        } catch (Exception e) {
            Logger.warnWithError("RING", TAG + " -> onAdShow", e);
        }
    }

    /**
     * 显示广告提示
     */
    private void showAdTip(boolean isOpenVip, boolean isLimit, int remainingCount) {
        try {
            Logger.info("neil", TAG + " -> showAdTip");
            DebugLog.debug("neil", TAG + " -> showAdTip");

            // The explanatory reward dialog is used only while this preference is false; when it
            // is true the ad flow starts directly.
            boolean hasShown = PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog");
            if (!hasShown) {
                RewardAdDialog dialog = new RewardAdDialog(activity, isOpenVip, isLimit, remainingCount, this);
                dialog.show();
            } else {
                showAdFlow();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示加载对话框
     */
    private void showLoadingDialog() {
        try {
            Logger.info("neil", TAG + " -> showLoadingDialog");

            // Showing a dialog on a finishing or destroyed activity can fail, so the loading
            // dialog is skipped, and loadingDialog keeps its earlier value.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                loadingDialog = new LoadingDialog(activity, "视频加载中", true);
                loadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理设置成功
     */
    private void onSetRingSuccess(final int type, String ringName, ActionCallback actionCallback) {
        DebugLog.debug(TAG + "showSuccess...");

        // 显示Toast
        activity.runOnUiThread(() -> showSetRingSuccessToast());

        // 上报记录
        new ApiRepository().reportFreeCount();
    }

    /**
     * 关闭加载对话框
     */
    private void dismissLoadingDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                // Cleared so that a later dismiss, from onAdShow and then onAdRewardResult, does
                // nothing.
                loadingDialog = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否可以开通VIP获取权益
     */
    private boolean canOpenVip() {
        // All four conditions must hold: the dialog VIP flag, rewarded-video unlocking enabled, no
        // "can_not_open_vip" block, and a configured product.
        return PrefsStore.getInstance().getBoolean("sp_ad_dialog_show_open_vip")
                && AdConfigManager.getInstance().isUnlockRewardVideoEnabled()
                && !PrefsStore.getInstance().getBoolean("can_not_open_vip")
                && PrefsStore.getInstance().getBoolean("configed_product");
    }

    /**
     * 显示设置失败
     */
    private static void showSetRingFailed() {
        ToastHelper.getInstance().showToastTextAlt("设置铃声失败");
    }

    /**
     * 处理铃声信息结果
     */
    private void onRingInfoResult(ActionCallback actionCallback, int type, IRingInfo ringName,
                                  String ringPath, boolean success) {
        // The caller gets the result first, on whatever thread LocalRingtoneManager calls back on;
        // toasts are posted to the UI thread.
        if (actionCallback != null) {
            // The caller learns the outcome before any toast is posted.
            actionCallback.onResult(success);
        }

        if (success) {
            // The success path names the stored ringInfo, not the IRingInfo passed back by the
            // ringtone manager.
            onSetRingSuccess(type, ringInfo.getName(), actionCallback);
        } else {
            activity.runOnUiThread(() -> showSetRingFailed());
        }
    }

    /**
     * 从提示跳转到权限页
     */
    private void goToPermissionFromTip() {
        goToPermissionSettings();
    }

    /**
     * 显示权限提示
     */
    private void showPermissionTip(String message, int type, ActionCallback actionCallback) {
        RewardReTipDialog dialog = new RewardReTipDialog(activity, () -> goToPermissionFromTip(),
                message, type == -1 ? null : actionCallback);
        dialog.show();
    }

    /**
     * 显示设置成功Toast
     */
    private void showSetRingSuccessToast() {
        try {
            if (activity != null && !activity.isFinishing()) {
                ToastHelper.getInstance().showInfoPopup(activity,
                        GlobalApp.getInstance().getString(R.string.set_ring_success));
            }
        } catch (Exception ex) {
            Logger.warnWithError("RING", TAG + " -> showSuccess", ex);
        }
    }

    /**
     * 检查是否需要打开VIP
     */
    private boolean needOpenVip() {
        boolean needVip = false;
        try {
            boolean deviceNeedVip = DeviceInfo.shouldShowVip();
            boolean hasProduct = PrefsStore.getInstance().getBoolean("configed_product");
            boolean hasWebPay = PrefsStore.getInstance().getBoolean("enable_webpay");

            // Needs the device VIP flag plus either a configured product or web pay; any exception
            // leaves the answer false.
            if (deviceNeedVip && (hasProduct || hasWebPay)) {
                needVip = true;
            }
        } catch (Exception ex) {
            Logger.warnWithError("RING", TAG + " -> needOpenVip", ex);
        }
        return needVip;
    }

    @Override
    public void onCallBack(Integer code, String[] result) {
        // Receives the VIP purchase result started in onOpenVip. Success grants with code 1.
        // Otherwise, an allowed VIP option falls back to the ad flow, and active ads fall back to
        // handleNoAd. If neither applies, nothing is reported.
        if (code.intValue() == EnumOpenVipResult.成功.getCode()) {
            notifyCallback(1);
        } else if (canOpenVip()) {
            showAdFlow();
        } else if (AdConfigManager.getInstance().isAdvertisShown() &&
                AdConfigManager.getInstance().getAdShowType(rewardType) != 0) {
            handleNoAd();
        }
    }

    // ========== 对外接口 ==========

    public void setRingWithoutCallback() {
        setRingDefault(null);
    }

    public void setRingById(int type, int tipType, ActionCallback actionCallback) {
        // Requires ringItem from init or setRingWithCallback; without it the call is ignored.
        if (ringItem == null) return;

        this.tipType = tipType;
        String ringPath = RingUtils.getLocalPath(ringItem);
        ringInfo = new LocalRingInfo(ringItem.getName(), ringPath);
        setRing(type, actionCallback);
    }

    public void setRing(int type, ActionCallback actionCallback) {
        try {
            Logger.info("neil", "mIsFirstTip:" + isFirstTip + "," + tipType + "," + activity);
            DebugLog.debug(TAG + " mIsFirstTip:" + isFirstTip + "," + tipType + "," + activity);

            // A missing tip type or activity, or missing runtime permissions on the next check,
            // returns without calling actionCallback.
            if (tipType <= 0 || activity == null) return;

            if (!PermissionChecker.hasPermissions(activity, PermissionConstants.Groups.SET_RING)) {
                return;
            }

            // Before Android M, WRITE_SETTINGS is granted at install, so only M and later need
            // Settings.System.canWrite.
            boolean canWrite = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || Settings.System.canWrite(activity);

            if (canWrite) {
                LocalRingtoneManager.getInstance().setRing(activity, tipType, ringInfo,
                        (ring, path, success) -> {
                            RingSetManager.this.onRingInfoResult(actionCallback, type,
                                    ring, path, success);
                        });
                return;
            }

            // The first time write access is missing, the user goes straight to system settings.
            // On later attempts a dialog explains why, and its button leads to the same settings
            // page.
            if (isFirstTip) {
                isFirstTip = false;
                Logger.info("neil", "mIsFirstTip1:" + isFirstTip);
                DebugLog.debug(TAG + " mIsFirstTip1:" + isFirstTip);
                goToPermissionSettings();
            } else {
                Logger.info("neil", "mIsFirstTip2...");
                DebugLog.debug(TAG + " mIsFirstTip2...");

                String message = activity.getString(RomUtils.isApi23()
                        ? R.string.permission_hint_set_ring_failed
                        : R.string.permission_hint_set_ring);

                activity.runOnUiThread(() -> {
                    showPermissionTip(message, type, actionCallback);
                });
            }
        } catch (Exception e) {
            Logger.warnWithError("neil", TAG + " -> setRing", e);
            DebugLog.error(TAG + " -> setRing", e.getMessage());
        }
    }

    public void setRingFromLocal(Activity activity, boolean isFirstTip, int tipType,
                                 final int type, String ringName, String ringPath,
                                 int duration, ActionCallback actionCallback) {

        if (StringUtils.isBlank(ringName) || StringUtils.isBlank(ringPath)) return;

        this.activity = activity;
        this.isFirstTip = isFirstTip;
        this.tipType = tipType;

        // A duration read from the file is preferred. When it comes back as 0 or less, the
        // caller's value is used instead, for example 30 if 30 was passed.
        int realDuration = VideoWallpaperHelper.getVideoDurationSeconds(ringPath);
        if (realDuration <= 0) {
            realDuration = duration;
        }

        ringInfo = new LocalRingInfo(ringName, ringPath, realDuration);
        setRing(type, actionCallback);
    }

    public void setRingDefault(ActionCallback actionCallback) {
        // -1 marks the default path, which showPermissionTip uses to drop the callback.
        setRing(-1, actionCallback);
    }

    /**
     * Order matters here: the loading dialog opens first, then the reward record is saved, then
     * the ad is shown. onAdShow closes the dialog, and onLoadResult or onError reports the
     * outcome.
     */
    public void showAdFlow() {
        showLoadingDialog();
        saveRewardRecord();
        RewardAdManager2.getInstance().showRewardAd(activity, this);
    }

    @Override
    public void onOpenVip() {
        // Reached from RewardAdDialog or setRingWithCallback; the purchase result comes back
        // through onCallBack.
        new OrderFlowController(activity).startSetRingtone(ringItem, this);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onLoadResult(boolean success, boolean cached) {
        onAdRewardResult(success);
        // The outcome is reported first, then the ad manager is reset.
        RewardAdManager2.getInstance().reset();
    }

    public void notifyCallback(Integer code) {
        if (callback != null) {
            callback.onCallBack(code, new String[0]);
        }
    }

    /**
     * The remaining-count query runs only when ads are shown, the show type for rewardType is
     * non-zero and no reward record exists; every other case grants with code 0. The tip appears
     * only if the count is unlimited or above 0, so a limited count of 0 shows nothing and
     * notifies no one. A failed query shows the tip as unlimited.
     */
    public void handleNoAd() {
        if (AdConfigManager.getInstance().isAdvertisShown()) {
            if (AdConfigManager.getInstance().getAdShowType(rewardType) != 0) {
                if (getRewardRecord() == null) {
                    new ApiRepository().queryLeaveCount(new RequestCallback<LeaveCount>() {
                        @Override
                        public void onSuccess(LeaveCount data) {
                            if (!data.isLimit() || data.getLeave_count() > 0) {
                                showAdTip(false, data.isLimit(), data.getLeave_count());
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            showAdTip(false, false, 0);
                        }
                    });
                } else {
                    notifyCallback(0);
                }
            } else {
                notifyCallback(0);
            }
        } else {
            notifyCallback(0);
        }
    }

    /**
     * Unlike handleNoAd, an allowed VIP option queries the count and shows the VIP version of the
     * tip even when a reward record exists. If ads are off, or the show type is 0, code 0 is sent
     * only when adLoaded is false.
     */
    public void handleRewardAd(boolean adLoaded) {
        if (AdConfigManager.getInstance().isAdvertisShown()) {
            if (AdConfigManager.getInstance().getAdShowType(rewardType) != 0) {
                RewardRingRecord record = getRewardRecord();
                try {
                    if (canOpenVip()) {
                        new ApiRepository().queryLeaveCount(new RequestCallback<LeaveCount>() {
                            @Override
                            public void onSuccess(LeaveCount data) {
                                if (!data.isLimit() || data.getLeave_count() > 0) {
                                    showAdTip(true, data.isLimit(), data.getLeave_count());
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                showAdTip(true, false, 0);
                            }
                        });
                    } else if (record == null) {
                        new ApiRepository().queryLeaveCount(new RequestCallback<LeaveCount>() {
                            @Override
                            public void onSuccess(LeaveCount data) {
                                if (!data.isLimit() || data.getLeave_count() > 0) {
                                    showAdTip(false, data.isLimit(), data.getLeave_count());
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                showAdTip(false, false, 0);
                            }
                        });
                    } else {
                        notifyCallback(0);
                    }
                } catch (Exception e) {
                    notifyCallback(0);
                }
            } else if (!adLoaded) {
                notifyCallback(0);
            }
        } else if (!adLoaded) {
            notifyCallback(0);
        }
    }

    /**
     * Returns null for a missing item or a database error, and callers treat both as no reward
     * yet.
     */
    public RewardRingRecord getRewardRecord() {
        try {
            if (ringItem == null) return null;
            return RingDatabase.getInstance().getRewardRingDao().find(ringItem.getId(), rewardType);
        } catch (Exception e) {
            Logger.warnWithError("RING", TAG + " -> getRewardRingRecord", e);
            return null;
        }
    }

    public void goToPermissionSettings() {
        try {
            DebugLog.debug(TAG + "goToPermissionActivity...");
            Uri writeSettingsUri = Uri.parse("package:com.dranolin.widget");
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, writeSettingsUri);
            // The result arrives in the activity's onActivityResult under request code 997. The
            // guide flag is set only if the launch did not throw.
            activity.startActivityForResult(intent, 997);
            GuideConfigStore.getInstance().setGuideDismissed(true);
        } catch (Exception e) {
            Logger.warnWithError("RING", TAG + " -> goToPermissionActivity", e);
        }
    }

    protected boolean isAdFree() {
        return DeviceInfo.isVip();
    }

    @Override
    public void onAdShow() {
        dismissLoadingDialog();
    }

    @Override
    public void onError() {
        onAdRewardResult(false);
    }

    public boolean hasRewardRecord() {
        // A stored record counts only while ads are shown and the show type for rewardType is
        // non-zero.
        return AdConfigManager.getInstance().isAdvertisShown()
                && AdConfigManager.getInstance().getAdShowType(rewardType) != 0
                && getRewardRecord() != null;
    }

    /**
     * Sets the state that setRingById and the ad callbacks read, and starts loading an ad. The
     * stored result callback is left as it was.
     */
    public void init(Activity act, int type, RingItem item) {
        activity = act;
        rewardType = type;
        ringItem = item;
        isFirstTip = true;

        // 初始化时触发加载
        RewardAdManager2.getInstance().requestRewardAd(act, type);
    }

    public void setRingWithCallback(Activity act, int type, RingItem item,
                                    boolean force, ResultCallback<Integer, String> result) {
        activity = act;
        rewardType = type;
        ringItem = item;
        callback = result;
        isFirstTip = true;

        RewardAdManager2.getInstance().requestRewardAd(act, type);

        if (isAdFree()) {
            notifyCallback(1);
            return;
        }

        // For example, a non-VIP user with no record and ads active: with force true the ad plays
        // at once; with force false, needOpenVip picks VIP purchase, and otherwise handleNoAd
        // runs. With a record, or when nothing applies, code 1 is sent immediately.
        if (!hasRewardRecord() && (needOpenVip() ||
                (AdConfigManager.getInstance().isAdvertisShown()
                        && AdConfigManager.getInstance().getAdShowType(rewardType) != 0))) {

            if (force) {
                showAdFlow();
            } else {
                if (needOpenVip()) {
                    onOpenVip();
                } else {
                    handleNoAd();
                }
            }
        } else {
            notifyCallback(1);
        }
    }

}
