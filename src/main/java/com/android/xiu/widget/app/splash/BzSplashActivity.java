package com.android.xiu.widget.app.splash;

import LwelyAPK0.hidden.Hidden0;
import LwelyAPK0.u9006u5411u8054u76df;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.android.xiu.widget.widget.PolicyDialog;
import com.android.xiu.widget.widget.PolicyQuitDialog;
import com.android.xiu.widget.widget.PolicyRejectDialog;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.galmevio.client.ui.view.InnerSplashView;

import component.AppComponent;

import app.event.EventMarkerH;

import listener.DataLoadListener;
import listener.ResultCallback2;

import org.simple.eventbus.Subscriber;

import splash.SplashView;

/**
 * 描述：引导页面
 */
public class BzSplashActivity extends BaseSplashAdActivity<BzSplashPresenter> implements SplashView, DataLoadListener, ResultCallback2 {

    private String sourceTag;
    private PolicyDialog policyDialog;
    private String channelId;
    private PolicyRejectDialog rejectDialog;
    private PolicyQuitDialog quitDialog;
    private long startTime = 0;

    // 方法实现位于 native 层，类加载时注册
    static {
        // A native method called without a registered implementation throws UnsatisfiedLinkError;
        // this block runs on first use of the class, before any instance exists.
        u9006u5411u8054u76df.registerNativesForClass(1, BzSplashActivity.class);
        Hidden0.special_clinit_1_530(BzSplashActivity.class);
    }

    public static native void A0(BzSplashActivity activity, DialogInterface dialog);

    public static native void F0(BzSplashActivity activity);

    public static native void M0(BzSplashActivity activity, DialogInterface dialog);

    public static native void Q0(String value);

    public static native void U0(BzSplashActivity activity);

    private native void W0();

    private native void X0();

    private native void Y0();

    private native void Z0();

    private native void a1();

    private native void b1();

    private native void c1();

    private native void d1(DialogInterface dialog);

    private static native void e1(String value);

    private native void f1(DialogInterface dialog);

    private native void g1(DialogInterface dialog);

    private native void h1();

    private native void i1();

    private native void j1();

    private native void k1();

    private native void l1();

    public static native void y0(BzSplashActivity activity, DialogInterface dialog);

    @Override
    public native void G(Object data);

    /**
     * Called by the presenter after the ad app keys are stored, before the rest of the config.
     */
    @Override
    public native void H0();

    @Override
    public native void J();

    /**
     * Called by the presenter when no network is available.
     */
    @Override
    public native void P0();

    @Override
    public native void U();

    @Override
    public native void V();

    public native void V0(String value);

    @Override
    public native void b0();

    /**
     * Called by the presenter just before the config request is sent.
     */
    @Override
    public native void g0();

    @Override
    public native void initData(Bundle savedInstanceState);

    @Override
    public native int initView(Bundle savedInstanceState);

    @Override
    protected native boolean isImmersionBarEnabled();

    public native void killMyself();

    /**
     * Run by message 3 just before handleEnter.
     */
    @Override
    public native void l0();

    @Override
    native void m0();

    @Override
    native void o0();

    @Override
    public native void onBackPressed();

    /**
     * The base cleanup of handler, click-eye and ad manager runs only if this calls
     * super.onDestroy().
     */
    @Override
    protected native void onDestroy();

    @Override
    public native void onError(Throwable throwable);

    @Subscriber
    public native void onEventMainThread(EventMarkerH event);

    /**
     * The base return handling after an ad click runs only if this calls super.onRestart().
     */
    @Override
    public native void onRestart();

    /**
     * Called last, after every config value is stored, with the config uid.
     */
    @Override
    public native void onSuccess(String userID);

    @Override
    public native void onWindowFocusChanged(boolean hasFocus);

    @Override
    native void p0(InnerSplashView innerSplashView);

    @Override
    native void q0(View adView);

    @Override
    public native void r0(CSJSplashAd splashAd);

    @Override
    native void s0(View bottomView);

    @Override
    public native void setupActivityComponent(AppComponent appComponent);

    /**
     * Receives the server message when the config flag is false and the code is not "9999".
     */
    @Override
    public native void showMessage(String message);

    /**
     * Reached from completeSplash whenever click-eye does not start.
     */
    @Override
    native void w0();
}
