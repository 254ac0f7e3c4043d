/*
 * Reacts to call-state callbacks once registerListener has attached it to the TelephonyManager.
 * Ringing may show a per-number video overlay through InCallShowManager and records the ringing
 * time in GuideConfigStore. Off-hook records the answer, and idle schedules the overlay's
 * dismissal. When RomUtils.isHarmonyOs910() holds, idle also turns the recorded flags into a call
 * summary shown by InCallWakeActivity and a notification. The guide flags, the last guide time and
 * the "sp_phone_off_hook_ex" preference are shared with PhoneStateReceiver, which does the summary
 * on other devices, so both must write them the same way.
 */
package com.android.xiu.widget.core.phone;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.nbzui.activity.InCallWakeActivity;

import debug.DebugLog;

import prefs.SpHelper;

import notification.NotificationHelper;

import app.device.RomUtils;

import app.session.GuideConfigStore;

import app.incall.InCallShowManager;

import app.util2.AppExecutors;
import app.util2.DateTimeUtils;
import utils.FileUtil;
import app.util2.Logger;
import app.util2.StringUtils;
import app.util2.ContactHelper;

public class CallStateListener extends PhoneStateListener {

    public static final String TAG = "a";
    /**
     * Static flags updated only while this listener is registered: RINGING sets isRinging, OFFHOOK
     * sets isOffHook and clears isRinging, and IDLE clears both.
     */
    public static boolean isRinging = false;
    public static boolean isOffHook = false;
    private Context context;

    public CallStateListener(Context context) {
        this.context = context;
    }

    /** 重置来电秀管理器状态 */
    private static void resetCallManager() {
        InCallShowManager.getInstance().dismiss();
    }

    /**
     * Skipped entirely when RomUtils.isFuntouchOs() holds. It shows the contact name found for the
     * number, or the number itself when none is found, and the notice opens this app's launch
     * intent. Any failure, including one in the contact lookup, is caught and printed.
     */
    private static void showCallNotification(Context context, String incomingNumber, String callNotifyText) {
        try {
            if (!RomUtils.isFuntouchOs()) {
                String name = ContactHelper.findNameByPhone(context, incomingNumber);
                if (TextUtils.isEmpty(name)) name = incomingNumber;

                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    NotificationHelper.showCallNotice(
                            context,
                            incomingNumber,
                            name,
                            callNotifyText,
                            packageManager.getLaunchIntentForPackage(context.getPackageName())
                    );
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Classifies the call that just ended from the GuideConfigStore flags. No ringing recorded
     * means outgoing, ringing plus off-hook means answered, and ringing alone means missed. For
     * example, ringing followed straight by idle gives "未接电话" with CALL_IN_MISSED, whose value is
     * 0.
     */
    private void showWakeWindow(Context context, String incomingNumber) {
        try {
            DebugLog.log(TAG + " -> showWakeWindow -> phone : " + incomingNumber);
            int callType;
            String callStatusText;
            if (!GuideConfigStore.getInstance().isGuideShowing()) {
                callStatusText = "已拨电话";
                callType = PhoneStateReceiver.CallType.CALL_OUT.getValue();
            } else if (GuideConfigStore.getInstance().isGuideWaiting()) {
                callStatusText = "已接电话";
                callType = PhoneStateReceiver.CallType.CALL_IN_ANSWERED.getValue();
            } else {
                callStatusText = "未接电话";
                callType = PhoneStateReceiver.CallType.CALL_IN_MISSED.getValue();
            }
            // Both texts pair the status with the time recorded at the last ring or answer, and
            // both are built before resetGuideState runs. The period format goes to the wake
            // screen and the time-of-day format to the notification.
            String callTextLegacy = callStatusText + "   " +  DateTimeUtils.formatTimeWithPeriod(GuideConfigStore.getInstance().getLastGuideTime());
            String callNotifyText = callStatusText + "   " +  DateTimeUtils.formatTimeOfDay(GuideConfigStore.getInstance().getLastGuideTime());
            GuideConfigStore.getInstance().resetGuideState();
            // The wake screen needs both preferences, and each one defaults to true when it was
            // never written.
            if (SpHelper.getBoolean("sp_show_incall_wake_new", true)) {
                if (SpHelper.getBoolean("sp_incall_wake_open_new", true)) {
                    InCallWakeActivity.showCallWake(context, incomingNumber, callType, callTextLegacy);
                }
            }
            // The notification, including its contact lookup, runs on a background executor and is
            // posted even when the wake screen is turned off.
            AppExecutors.executeInBackground(() -> showCallNotification(context, incomingNumber, callNotifyText));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * It asks only for call-state changes, and no callback arrives before this runs. Failures such
     * as a missing telephony service are caught and printed, which leaves the listener
     * unregistered.
     */
    public void registerListener() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // From API 31 the listener is registered only if READ_PHONE_STATE is granted.
            // Otherwise nothing is registered and no error is raised.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(GlobalApp.getAppContext(), "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                    telephonyManager.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
                }
            } else {
                telephonyManager.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        Logger.info(TAG, "onCallStateChanged -> state: " +  state + ", incomingNumber: " + incomingNumber);
        DebugLog.log(TAG + "onCallStateChanged -> state: " +  state + ", incomingNumber: " + incomingNumber);
        super.onCallStateChanged(state, incomingNumber);
        // Spaces are stripped so the video lookup and the summary get a number without separators.
        // A null or blank number skips every step below that needs a number.
        if (StringUtils.isNotBlank(incomingNumber)) {
            incomingNumber = incomingNumber.replace(" ", "");
        }

        switch(state) {
            case TelephonyManager.CALL_STATE_IDLE: // 无任何状态时
                Logger.info(TAG, "onCallStateChanged -> CALL_STATE_IDLE");
                DebugLog.log(TAG + " -> onCallStateChanged -> CALL_STATE_IDLE");
                // IDLE sets the guide-visible flag and dismisses the overlay 500 ms later on the
                // main thread. It also clears the same-day off-hook marker so the next ringing can
                // show a video again.
                GuideConfigStore.getInstance().setGuideVisible(true);
                AppExecutors.runOnMainDelayed(CallStateListener::resetCallManager, 500L);
                isRinging = false;
                isOffHook = false;
                SpHelper.putString("sp_phone_off_hook_ex", "");
                // Only where RomUtils.isHarmonyOs910() holds does this listener show the summary;
                // elsewhere PhoneStateReceiver does it.
                if (RomUtils.isHarmonyOs910() && StringUtils.isNotBlank(incomingNumber)) {
                    showWakeWindow(context, incomingNumber);
                }
                break;
            case TelephonyManager.CALL_STATE_RINGING: // 来电响铃时
                isRinging = true;
                Logger.info(TAG, "onCallStateChanged -> CALL_STATE_RINGING");
                DebugLog.log(TAG + " -> onCallStateChanged -> CALL_STATE_RINGING -> useSystemIcShow : " + RomUtils.isHarmonyOs910());
                // When true, this preference suppresses the overlay only on devices where
                // RomUtils.isHuaweiOrHonor() holds.
                boolean huaweiSystemIcShow = SpHelper.getBoolean("sp_block_incall_video", false);
                // The overlay is skipped while the off-hook marker equals today's formatted day,
                // which is the case when a call was answered and has not yet gone idle. A second
                // call ringing during an active call therefore gets no video.
                if (!RomUtils.isHarmonyOs910() &&
                    StringUtils.isNotBlank(incomingNumber) &&
                    !(SpHelper.getString("sp_phone_off_hook_ex").equals(DateTimeUtils.formatDayMillis(System.currentTimeMillis())))) {
                        if (!RomUtils.isHuaweiOrHonor() || !huaweiSystemIcShow) {
                            Context context = GlobalApp.getAppContext();
                            String videoPath = FileUtil.getIcShowVideoPath(context, incomingNumber);
                            // With no video the overlay is skipped, but the ringing state and
                            // the close-dialogs broadcast below still run.
                            if (!TextUtils.isEmpty(videoPath) && InCallShowManager.getInstance().init(context)) {
                                InCallShowManager.getInstance().show(incomingNumber, videoPath);
                            }
                        }
                }
                // 记录响铃状态和时间
                GuideConfigStore.getInstance().setGuideShowing(true);
                GuideConfigStore.getInstance().setLastGuideTime(System.currentTimeMillis());
                // 通知系统关闭对话框
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK: // 通话时
                // The waiting flag, the answer time and the off-hook marker are written here only
                // where RomUtils.isHarmonyOs910() holds; on other devices PhoneStateReceiver
                // writes them.
                isRinging = false;
                isOffHook = true;
                Logger.info(TAG, "onCallStateChanged -> CALL_STATE_OFFHOOK");
                DebugLog.log(TAG + " -> onCallStateChanged -> CALL_STATE_OFFHOOK");
                if (RomUtils.isHarmonyOs910()) {
                    GuideConfigStore.getInstance().setGuideWaiting(true);
                    GuideConfigStore.getInstance().setLastGuideTime(System.currentTimeMillis());
                    SpHelper.putString("sp_phone_off_hook_ex", DateTimeUtils.formatDayMillis(System.currentTimeMillis()));
                }
                // 通知系统关闭对话框
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
                break;
        }
    }
}
