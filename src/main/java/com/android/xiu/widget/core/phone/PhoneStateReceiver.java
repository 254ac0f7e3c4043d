/*
 * Handles phone-state broadcasts on devices where RomUtils.isHarmonyOs910() does not hold, doing
 * there what CallStateListener does otherwise. Ringing may show a per-number video overlay and
 * records the ringing time. Off-hook dismisses the overlay and records the answer. Idle classifies
 * the finished call from the shared GuideConfigStore flags, then opens InCallWakeActivity and
 * posts a notification. Each step reads flags left by the earlier broadcasts of the same call, so
 * the result depends on the states arriving in call order.
 */
package com.android.xiu.widget.core.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.xiu.widget.nbzui.activity.InCallWakeActivity;

import app.util2.StringUtils;

import debug.DebugLog;

import prefs.SpHelper;

import notification.NotificationHelper;

import app.device.RomUtils;

import app.session.GuideConfigStore;

import app.incall.InCallShowManager;

import app.util2.AppExecutors;
import app.util2.ContactHelper;
import app.util2.DateTimeUtils;
import utils.FileUtil;
import app.util2.Logger;

public class PhoneStateReceiver extends BroadcastReceiver {

    public static final String TAG = PhoneStateReceiver.class.getSimpleName();

    // --- Call status texts ---
    private String callStatusText;

    /**
     * Integer codes passed to InCallWakeActivity.showCallWake. CallStateListener uses the same
     * enum, so changing a value affects both handlers.
     */
    public enum CallType {
        CALL_IN_MISSED(0),
        CALL_IN_ANSWERED(1),
        CALL_OUT(2);

        private final int value;

        CallType(int value) { this.value = value; }
        public int getValue() { return value; }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
                // Broadcasts are ignored where RomUtils.isHarmonyOs910() holds, because
                // CallStateListener handles calls there. Any failure while handling is caught and
                // printed.
                if (!RomUtils.isHarmonyOs910()) {
                    String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                    String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                    handleCallState(context, incomingNumber, state);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** 重置来电秀管理器状态 */
    private static void resetCallManager() {
        InCallShowManager.getInstance().dismiss();
    }

    /**
     * It shows the contact name for the number, or the number itself when no name is found, and
     * opens this app's launch intent. Nothing is shown when RomUtils.isFuntouchOs() holds.
     */
    private static void showCallNotification(Context context, String incomingNumber, String callNotifyText) {
        try {
            if (!RomUtils.isFuntouchOs()) {
                String name = ContactHelper.findNameByPhone(context, incomingNumber);

                String showPhoneContent = TextUtils.isEmpty(name) ? incomingNumber : name;

                NotificationHelper.showCallNotice(
                        context,
                        incomingNumber,
                        showPhoneContent,
                        callNotifyText,
                        context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                );
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void handleCallState(Context context, String incomingNumber, String state) {
        // A broadcast without a number is dropped before any state changes, so an idle broadcast
        // lacking one neither resets the flags nor shows a summary.
        if (!StringUtils.isNotBlank(incomingNumber)) return;

        Logger.info(TAG, "onStateChanged -> state： " +  state + ", incomingNumber: " + incomingNumber);
        DebugLog.log(TAG + " -> onStateChanged -> state： " +  state + ", incomingNumber: " + incomingNumber);
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            Logger.info(TAG, "onStateChanged -> EXTRA_STATE_RINGING");

            boolean huaweiSystemIcShow = SpHelper.getBoolean("sp_block_incall_video", false);
            // The overlay is skipped when today's off-hook marker is set, which means a call is
            // already answered. It is also skipped where RomUtils.isHuaweiOrHonor() holds while
            // "sp_block_incall_video" is true, and while the guide-visible flag is set.
            if (!RomUtils.isHarmonyOs910() &&
                !(SpHelper.getString("sp_phone_off_hook_ex").equals(DateTimeUtils.formatDayMillis(System.currentTimeMillis())))) {
                if (!RomUtils.isHuaweiOrHonor() || !huaweiSystemIcShow) {
                    if (!GuideConfigStore.getInstance().isGuideVisible()) {
                        // Spaces are stripped only for the video lookup and the overlay; the wake
                        // screen and the notification later get the number exactly as broadcast.
                        String replacedNumber = incomingNumber.replace(" ", "");
                        String videoPath = FileUtil.getIcShowVideoPath(context, replacedNumber);
                        // With no video the overlay is skipped, but the ringing flag and time
                        // below are still recorded.
                        if (!TextUtils.isEmpty(videoPath) && InCallShowManager.getInstance().init(context)) {
                            InCallShowManager.getInstance().show(replacedNumber, videoPath);
                        }
                    }
                }
            }
            // 记录响铃状态和时间
            GuideConfigStore.getInstance().setGuideShowing(true);
            GuideConfigStore.getInstance().setLastGuideTime(System.currentTimeMillis());
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            Logger.info(TAG, "onStateChanged -> EXTRA_STATE_OFFHOOK");
            // Answering closes the overlay at once and marks the call answered with its time. It
            // also stores today's day string as the marker that blocks overlays until idle.
            InCallShowManager.getInstance().dismiss();
            GuideConfigStore.getInstance().setGuideWaiting(true);
            GuideConfigStore.getInstance().setLastGuideTime(System.currentTimeMillis());
            SpHelper.putString("sp_phone_off_hook_ex", DateTimeUtils.formatDayMillis(System.currentTimeMillis()));
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            Logger.info(TAG, "onStateChanged -> EXTRA_STATE_IDLE");
            // Idle clears the visible flag and the off-hook marker, then schedules the overlay
            // dismissal 500 ms later on the main thread.
            GuideConfigStore.getInstance().setGuideVisible(false);
            SpHelper.putString("sp_phone_off_hook_ex", "");

            AppExecutors.runOnMainDelayed(PhoneStateReceiver::resetCallManager, 500L);

            int callType;
            // No ringing recorded means outgoing (2), ringing then off-hook means answered (1),
            // and ringing alone means missed (0).
            if (!GuideConfigStore.getInstance().isGuideShowing()) {
                callStatusText = "已拨电话";
                callType = CallType.CALL_OUT.getValue();
            } else if (GuideConfigStore.getInstance().isGuideWaiting()) {
                callStatusText = "已接电话";
                callType = CallType.CALL_IN_ANSWERED.getValue();
            } else {
                callStatusText = "未接电话";
                callType = CallType.CALL_IN_MISSED.getValue();
            }
            // Texts use the last ring or answer time and are built before resetGuideState runs.
            // The wake screen needs both preferences, which default to true, while the
            // notification is always posted from a background thread.
            String callTextLegacy = callStatusText + "   " +  DateTimeUtils.formatTimeWithPeriod(GuideConfigStore.getInstance().getLastGuideTime());
            String callNotifyText = callStatusText + "   " +  DateTimeUtils.formatTimeOfDay(GuideConfigStore.getInstance().getLastGuideTime());
            GuideConfigStore.getInstance().resetGuideState();
            if (SpHelper.getBoolean("sp_show_incall_wake_new", true)) {
                if (SpHelper.getBoolean("sp_incall_wake_open_new", true)) {
                    InCallWakeActivity.showCallWake(context, incomingNumber, callType, callTextLegacy);
                }
            }
            AppExecutors.executeInBackground(() -> showCallNotification(context, incomingNumber, callNotifyText));
        }
    }

}
