/*
 * Acts as the system InCallService and records calls in CallSwapper's static activeCall and
 * heldCall. For a ringing or outgoing call, it opens PhoneCallActivity with the number and a
 * CallType. Every added call gets the shared callCallback, and when the active call disconnects,
 * the held call is resumed. The process kills itself when the video-show preference is off, on
 * ROMs matched by RomUtils, or for any other call state.
 */
package com.android.xiu.widget.core.phone;

import android.content.Intent;
import android.os.Build;
import android.telecom.Call;
import android.telecom.InCallService;

import androidx.annotation.RequiresApi;

import com.android.xiu.widget.nbzui.activity.PhoneCallActivity;

import prefs.SpHelper;

import app.device.RomUtils;

import app.incall.CallSwapper;

import com.android.xiu.widget.core.keeplive.MainService;

import app.util2.AppExecutors;

@RequiresApi(api = Build.VERSION_CODES.M)
public class PhoneInCallService extends InCallService {

    /**
     * A single instance is shared by all calls. It acts only when the disconnected call is the one
     * CallSwapper holds as active.
     */
    private Call.Callback callCallback = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int state) {
            super.onStateChanged(call, state);
            if (state == Call.STATE_DISCONNECTED && CallSwapper.activeCall == call) {
                CallSwapper.resumeHeldCall();
            }
        }
    };

    @Override
    public void onCallAdded(Call call) { //通知此服务电话已添加到 通话管理器
        super.onCallAdded(call);
        try {
            call.registerCallback(callCallback);
            // The first call becomes activeCall, and every call becomes heldCall before swapCalls
            // runs. This happens before any check below, so it runs even when the process is then
            // killed.
            if (CallSwapper.activeCall == null) CallSwapper.activeCall = call;
            CallSwapper.heldCall = call;
            CallSwapper.swapCalls();
            // 未开启自定义通话界面时结束进程
            if (!SpHelper.getBoolean("sp_video_show")) {
                android.os.Process.killProcess(android.os.Process.myPid());
                return;
            }
            // Because && binds tighter than ||, this reads as (SDK at least P and the first ROM
            // check) or the second ROM check. The second check alone kills the process on any SDK.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && RomUtils.isColorOs() || RomUtils.isMiui()) {
                android.os.Process.killProcess(android.os.Process.myPid());
                return;
            }
            CallType type = null;
            if (call.getState() == Call.STATE_RINGING) type = CallType.CALL_IN; // 来电状态
            else if (call.getState() == Call.STATE_DIALING || call.getState() == Call.STATE_CONNECTING) type = CallType.CALL_OUT; // 去电状态
            else {
                android.os.Process.killProcess(android.os.Process.myPid());
                return;
            }
            if (type != null) {
                Call.Details details = call.getDetails();
                if (details != null && details.getHandle() != null) {
                    // The scheme-specific part of the handle URI is the bare number; a handle of
                    // tel:12345 gives 12345.
                    String number  = details.getHandle().getSchemeSpecificPart();
                    CallType finalType = type;
                    // A 0 ms delay still posts the activity launch to run after onCallAdded
                    // returns.
                    AppExecutors.runOnMainDelayed(() -> startCallActivity(number, finalType), 0);
                }
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onCallRemoved(Call call) {
        // Unregisters the shared callback so a removed call no longer reports state changes.
        super.onCallRemoved(call);
        call.unregisterCallback(callCallback);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MainService.enableAndStart();
        // Starts MainService on every start command, and START_STICKY asks the system to recreate
        // the service if it is killed.
        return START_STICKY;
    }

    private void startCallActivity(String number, CallType type) {
        PhoneCallActivity.startPhoneCall(getApplicationContext(),number, type);
    }

    /**
     * Tags a call as incoming (value 1) or outgoing (value 2). The value is exposed through
     * getValue.
     */
    public enum CallType {
        /** 来电 */
        CALL_IN(1),
        /** 去电 */
        CALL_OUT(2);

        private final int value;

        CallType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

}
