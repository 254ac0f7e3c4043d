package com.android.xiu.widget.app.splash;

import LwelyAPK0.hidden.Hidden0;
import LwelyAPK0.u9006u5411u8054u76df;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.account.personal.splash.HomeCategorySelectActivity;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.app.personalized.PersonalizedActivity;
import com.android.xiu.widget.widget.PolicyDialog;
import com.android.xiu.widget.widget.PolicyQuitDialog;
import com.android.xiu.widget.widget.PolicyRejectDialog;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.galmevio.client.ui.view.InnerSplashView;

import com.jess.arms.di.component.AppComponent;

import ads.GdtAdInitializer;
import ads.KsAdInitializer;
import ads.TtAdInitializer;

import app.di.SplashModule;
import app.injection.DaggerBzSplashComponent;
import app.session.AppState;
import app.util2.AppExecutors;
import app.util2.DeviceInfo;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.ToastHelper;

import debug.DebugLog;

import app.event.SplashFinishEvent;

import listener.DataLoadListener;
import callback.ResultCallback2;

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

    // The app protector's registration hooks, run on first use of the class; its stand-in
    // registers nothing, the methods below are plain Java.
    static {
        u9006u5411u8054u76df.registerNativesForClass(1, BzSplashActivity.class);
        Hidden0.special_clinit_1_530(BzSplashActivity.class);
    }

    /**
     * Dismiss listener of the policy dialog.
     */
    public static void y0(BzSplashActivity activity, DialogInterface dialog) {
        activity.d1(dialog);
    }

    /**
     * Dismiss listener of the reject dialog.
     */
    public static void A0(BzSplashActivity activity, DialogInterface dialog) {
        activity.f1(dialog);
    }

    /**
     * Dismiss listener of the quit dialog.
     */
    public static void M0(BzSplashActivity activity, DialogInterface dialog) {
        activity.g1(dialog);
    }

    /**
     * Runs the ad SDK start-up off the main thread.
     */
    public static void U0(BzSplashActivity activity) {
        activity.b1();
    }

    /**
     * Back on the main thread once the first ad SDK has started.
     */
    public static void F0(BzSplashActivity activity) {
        activity.k1();
    }

    /**
     * Shows a message to the user as a toast.
     */
    public static void Q0(String value) {
        ToastHelper.getInstance().showToastTextSafe(value);
    }

    private static void e1(String value) {
        Logger.info("dev", TAG + " -> " + value);
        DebugLog.write(TAG + " -> " + value);
    }

    /**
     * 首次启动：隐私政策弹窗
     */
    private void W0() {
        policyDialog = new PolicyDialog(this, this);
        policyDialog.setOnDismissListener(dialog -> y0(this, dialog));
        policyDialog.show();
    }

    /**
     * 不同意后的再次提醒
     */
    private void X0() {
        rejectDialog = new PolicyRejectDialog(this, this);
        rejectDialog.setOnDismissListener(dialog -> A0(this, dialog));
        rejectDialog.show();
    }

    /**
     * 再次不同意：退出提示
     */
    private void Y0() {
        quitDialog = new PolicyQuitDialog(this, this);
        quitDialog.setOnDismissListener(dialog -> M0(this, dialog));
        quitDialog.show();
    }

    /**
     * Starts the splash once the policy is agreed: the config request with its 6 s timeout, and
     * message 3, whose l0 makes the splash ready to enter.
     */
    private void Z0() {
        startTime = SystemClock.elapsedRealtime();
        setRequestConfigTimeOut();
        a1();
        if (handler != null) {
            handler.sendEmptyMessage(3);
        }
    }

    private void a1() {
        if (mPresenter != null) {
            mPresenter.requestAppConfig();
        } else {
            c1();
        }
    }

    /**
     * 初始化广告SDK，使用配置接口刚保存的广告 app id
     */
    private void b1() {
        TtAdInitializer.getInstance().init(getApplicationContext(), this);
        KsAdInitializer.getInstance().init(getApplicationContext());
        GdtAdInitializer.getInstance().init(getApplicationContext());
    }

    /**
     * The config request has ended, by success or by failure: the ad round may start. Once the
     * 6 s timeout has started it, a late end changes nothing.
     */
    private void c1() {
        e1("config end after " + (SystemClock.elapsedRealtime() - startTime) + "ms");
        if (configTimedOut) {
            return;
        }
        cancelConfigTimeOut();
        configTimedOut = true;
        handleEnter();
    }

    private void d1(DialogInterface dialog) {
        policyDialog = null;
    }

    private void f1(DialogInterface dialog) {
        rejectDialog = null;
    }

    private void g1(DialogInterface dialog) {
        quitDialog = null;
    }

    private void h1() {
        if (policyDialog != null && policyDialog.isShowing()) {
            policyDialog.dismiss();
        }
        if (rejectDialog != null && rejectDialog.isShowing()) {
            rejectDialog.dismiss();
        }
        if (quitDialog != null && quitDialog.isShowing()) {
            quitDialog.dismiss();
        }
    }

    /**
     * 进入下一页：首次的偏好选择、兴趣分类，否则主页。从后台返回时重开的启动页只关闭自己，回到原来的页面。
     */
    private void i1() {
        if (isFinishing()) {
            return;
        }
        if (!getIntent().getBooleanExtra("data_restart", false)) {
            Intent intent;
            if (AppState.getInstance().isPayLimited() && !PrefsStore.getInstance().getBoolean("sp_has_shown_personalized")) {
                intent = new Intent(this, PersonalizedActivity.class);
            } else if (AppState.getInstance().isPayRequired() && !PrefsStore.getInstance().getBoolean("sp_has_shown_interst")) {
                intent = new Intent(this, HomeCategorySelectActivity.class);
            } else {
                intent = new Intent(this, MainActivity.class);
            }
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            startActivity(intent);
        }
        finish();
        overridePendingTransition(R.anim.anim_activity_fade_in, R.anim.anim_activity_fade_out);
    }

    /**
     * Puts an ad view alone into the ad container.
     */
    private void j1() {
        adContainer.removeAllViews();
        adContainer.setVisibility(View.VISIBLE);
    }

    private void k1() {
        e1("ad sdk started after " + (SystemClock.elapsedRealtime() - startTime) + "ms, channel: " + channelId + ", source: " + sourceTag);
    }

    /**
     * Hides the status and navigation bars while the splash is in front.
     */
    private void l1() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * The first ad SDK reports its start (with or without success).
     */
    @Override
    public void onResult(Object data) {
        runOnUiThread(() -> F0(this));
    }

    /**
     * Called by the presenter after the ad app keys are stored, before the rest of the config.
     */
    @Override
    public void H0() {
        AppExecutors.executeInBackground(() -> U0(this));
    }

    @Override
    public void onAgree() {
        GlobalApp.getInstance().onPolicyAgreed();
        Z0();
    }

    /**
     * Called by the presenter when no network is available.
     */
    @Override
    public void P0() {
        Q0("网络不可用");
        c1();
    }

    @Override
    public void onDisagree() {
        X0();
    }

    @Override
    public void onDisagreeAgain() {
        Y0();
    }

    @Override
    public void onForceQuit() {
        app.config.AppManager.getInstance().finishAllActivities();
    }

    /**
     * Called by the presenter just before the config request is sent.
     */
    @Override
    public void g0() {
        e1("requestAppConfig, source: " + sourceTag);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adContainer = findViewById(R.id.fl_splash_container);
        sourceTag = getIntent().getAction();
        channelId = DeviceInfo.getInstance().getChannelPosId();
        if (GlobalApp.isPolicyAgreed()) {
            Z0();
        } else {
            W0();
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Run by message 3 just before handleEnter.
     */
    @Override
    public void l0() {
        readyToEnter = true;
    }

    /**
     * 百度广告已展示在 adContainer 中
     */
    @Override
    void m0() {
        e1("baidu splash shown");
    }

    /**
     * 广点通广告已展示在 adContainer 中
     */
    @Override
    void o0() {
        e1("gdt splash shown");
    }

    /**
     * Back does not leave the splash: the ad and the timeouts end it.
     */
    @Override
    public void onBackPressed() {
        e1("onBackPressed");
    }

    /**
     * The base cleanup of handler, click-eye and ad manager runs only if this calls
     * super.onDestroy().
     */
    @Override
    protected void onDestroy() {
        h1();
        super.onDestroy();
    }

    /**
     * The config request failed: the splash goes on without it.
     */
    @Override
    public void onError(Throwable throwable) {
        e1("config error: " + throwable);
        c1();
    }

    @Subscriber
    public void onEventMainThread(SplashFinishEvent event) {
        completeSplash();
    }

    /**
     * The base return handling after an ad click runs only if this calls super.onRestart().
     */
    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * Called last, after every config value is stored, with the config uid.
     */
    @Override
    public void onSuccess(String userID) {
        e1("config uid: " + userID);
        c1();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            l1();
        }
    }

    /**
     * 应用内开屏
     */
    @Override
    void p0(InnerSplashView innerSplashView) {
        j1();
        adContainer.addView(innerSplashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        innerSplashView.initData();
    }

    /**
     * 快手开屏
     */
    @Override
    void q0(View adView) {
        j1();
        adContainer.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 穿山甲开屏
     */
    @Override
    public void r0(CSJSplashAd splashAd) {
        j1();
        adContainer.addView(splashAd.getSplashView());
    }

    /**
     * vivo 开屏：底部视图放在广告容器中
     */
    @Override
    void s0(View bottomView) {
        j1();
        adContainer.addView(bottomView);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBzSplashComponent.builder().appComponent(appComponent).splashModule(new SplashModule(this)).build().inject(this);
    }

    /**
     * Receives the server message when the config flag is false and the code is not "9999".
     */
    @Override
    public void showMessage(String message) {
        Q0(message);
        c1();
    }

    /**
     * Reached from completeSplash whenever click-eye does not start.
     */
    @Override
    void w0() {
        i1();
    }
}
