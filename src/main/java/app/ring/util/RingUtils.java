package app.ring.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.android.ring.entity.RingItem;
import com.android.ring.mvp.ui.activity.RIngSearchResultActivity;
import com.android.xiu.widget.app.GlobalApp;
import com.galmevio.client.domain.enums.EnumOperatorType;
import com.galmevio.client.service.PlayerService;
import com.galmevio.client.ui.activity.RingListActivity;

import org.simple.eventbus.EventBus;

import java.io.File;

import app.order.RingSetManager;
import app.util.ActivityUtils;
import app.util.RegexUtils;
import app.util.SmsCodeObserver;
import app.util.ToastUtils;
import app.util2.StorageDirs;
import bus.EventBus2;
import callback.ResultCallback2;
import channel.ChannelReader;
import event.EventMessage;
import event.PlayerCommand;
import event.UserChangedEvent;
import prefs.SpHelper;

/**
 * Helpers of the ring side: the install channel, the preview player, the local ring files, the
 * phone and SMS code checks of the order pages, and leaving an order unpaid.
 */
public final class RingUtils {

    /**
     * Operator numbers whose SMS carry the verification codes.
     */
    private static final String[] SMS_SENDERS = {"10086", "10010", "10000", "10001", "106"};

    private static SmsCodeObserver smsObserver;

    private RingUtils() {
    }

    /**
     * True once the click-ad data showed that the user came from a feed ad.
     */
    public static boolean isFeedChannel() {
        return SpHelper.getBoolean("from_feed_channel", false);
    }

    public static boolean isHuaweiChannel() {
        String channel = ChannelReader.getChannel(GlobalApp.getContext());
        return "huawei".equals(channel) || "honor".equals(channel);
    }

    public static void playRing(String url) {
        EventBus.getDefault().post(new EventMessage<>(PlayerService.TAG, new PlayerCommand("player_play", url)));
    }

    public static void stopRingPlayer(Context context) {
        EventBus.getDefault().post(new EventMessage<>(PlayerService.TAG, new PlayerCommand("player_stop", null)));
    }

    /**
     * Where the ring's downloaded file is kept.
     */
    public static String getLocalPath(RingItem ringItem) {
        return StorageDirs.getRingDir(GlobalApp.getContext()) + File.separator + ringItem.getId() + ".mp3";
    }

    /**
     * True when the ring was downloaded before, so it plays without a network.
     */
    public static boolean isRingAvailable(RingItem ringItem) {
        return ringItem != null && new File(getLocalPath(ringItem)).exists();
    }

    public static boolean isAvailableOffline(RingItem ringItem) {
        return isRingAvailable(ringItem);
    }

    /**
     * Telecom orders go through the contract check before the code is submitted.
     */
    public static boolean needOperatorConfirm(int operatorType) {
        return operatorType == EnumOperatorType.电信.getCode();
    }

    /**
     * Asks the open ring list and search result pages to reload, e.g. after the user became VIP.
     */
    public static void refreshRingLists() {
        EventBus.getDefault().post(new EventMessage<>(RingListActivity.class.getSimpleName(), "refresh_all_ring_list"));
        EventBus.getDefault().post(new EventMessage<>(RIngSearchResultActivity.class.getSimpleName(), "refresh_all_search_result"));
    }

    /**
     * The signed-in user changed: pages showing the user reload, and so do the ring lists.
     */
    public static void onUserChanged() {
        EventBus2.getInstance().post(new UserChangedEvent());
        refreshRingLists();
    }

    /**
     * Reads verification codes from SMS that arrive after startTime and hands each to the
     * callback. A newer call replaces the previous watch.
     */
    public static synchronized void monitorSms(Activity activity, long startTime, ResultCallback2<String> callback) {
        if (activity == null) {
            return;
        }
        if (smsObserver != null) {
            activity.getContentResolver().unregisterContentObserver(smsObserver);
        }
        smsObserver = new SmsCodeObserver(activity, new Handler(Looper.getMainLooper()), callback, SMS_SENDERS, 4, 6, startTime);
        try {
            activity.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the watch started for this activity, e.g. when its page is destroyed; a watch started
     * since by another page goes on.
     */
    public static synchronized void stopMonitorSms(Activity activity) {
        if (smsObserver != null && smsObserver.getActivity() == activity) {
            activity.getContentResolver().unregisterContentObserver(smsObserver);
            smsObserver = null;
        }
    }

    /**
     * An 11-digit mobile number passes; otherwise a tip is shown and the input is shaken.
     */
    public static boolean checkPhoneInput(Activity activity, String phone, View input) {
        if (TextUtils.isEmpty(phone)) {
            return reject(activity, input, "请输入手机号码");
        }
        if (!RegexUtils.isMobileNumber(phone)) {
            return reject(activity, input, "请输入正确的手机号码");
        }
        return true;
    }

    /**
     * A code of 4 to 6 digits passes; otherwise a tip is shown and the input is shaken.
     */
    public static boolean checkCodeInput(Activity activity, String code, View input) {
        if (TextUtils.isEmpty(code)) {
            return reject(activity, input, "请输入验证码");
        }
        if (!code.matches("\\d{4,6}")) {
            return reject(activity, input, "请输入正确的验证码");
        }
        return true;
    }

    private static boolean reject(Activity activity, View input, String tip) {
        ToastUtils.showTipText(tip);
        if (activity != null) {
            ActivityUtils.shakeView(activity, input);
        }
        return false;
    }

    /**
     * The order was left unpaid: the pending ring goes on through RingSetManager's no-VIP path,
     * which offers the reward ad where ads are configured.
     */
    public static void setRingDefault(Activity activity) {
        RingSetManager.getInstance().handleNoAd();
    }

    /**
     * As setRingDefault; with closePage the order page closes as well.
     */
    public static void setRingWithFlag(Activity activity, boolean closePage) {
        setRingDefault(activity);
        if (closePage && activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
