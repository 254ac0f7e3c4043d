/*
 * Defines a full-screen activity that startPhoneCall opens with the phone number and call type as
 * extras. Its prepare step sets display-cutout, lock-screen and system-UI window options, then
 * finishes and kills the app's own process. initView supplies the layout. initParms,
 * setupActivityComponent and initData are empty, so this class never reads the extras it is
 * started with.
 */
package com.android.xiu.widget.nbzui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.android.xiu.widget.R;
import com.android.xiu.widget.core.phone.PhoneInCallService;
import com.jess.arms.base.BaseActivity;

import app.device.RomUtils;

import mainpage.WindowLayoutUtils;

import com.jess.arms.di.component.AppComponent;

import java.lang.reflect.Field;

@RequiresApi(api = Build.VERSION_CODES.M)
public class PhoneCallActivity extends BaseActivity {
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_phone_call;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * The base prepare runs first, and everything after it sits in one try block. A failure
     * anywhere, including in the window setup, skips the finish and kill at the end.
     */
    @Override
    public void prepare() {
        super.prepare();
        try {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowLayoutUtils.setLayoutInDisplayCutoutMode(layoutParams, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            }
            // Plain assignment replaces any system-UI visibility bits set earlier instead of
            // adding to them.
            layoutParams.systemUiVisibility = 0xe07;
            // getField only finds public fields, so if extraFlags is absent or inaccessible the
            // failure is printed. The window flags below are still added in that case.
            if (RomUtils.isFuntouchOs()) {
                // Vendor-specific hidden field on the layout params
                try {
                    Field field = WindowManager.LayoutParams.class.getField("extraFlags");
                    field.setAccessible(true);
                    field.set(layoutParams, 0x700);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            } else {
                getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                // On Android 8.0 and above, FLAG_WATCH_OUTSIDE_TOUCH is added along with the same
                // lock-screen and screen-on flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getWindow().addFlags(
                            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                    | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                                    | WindowManager.LayoutParams.FLAG_FULLSCREEN
                                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                                    | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
                }
            }
            // killProcess on myPid ends the whole app process, not just this activity, so every
            // component running in that process stops here too.
            finish();
            Process.killProcess(Process.myPid());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }



    /**
     * The call type is stored as its int value under "type". A null type throws inside the try
     * block and is only printed. FLAG_ACTIVITY_NEW_TASK is added only on Android 9 and above;
     * earlier versions send the intent without flags.
     */
    public static void startPhoneCall(Context context, String phone, PhoneInCallService.CallType type) {
        try {
            Intent intent = new Intent(context, PhoneCallActivity.class);
            intent.putExtra("phone", phone);
            intent.putExtra("type", type.getValue());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
