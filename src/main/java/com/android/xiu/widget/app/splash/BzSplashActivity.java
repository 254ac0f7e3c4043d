/*
 * Concrete splash screen. On first launch it shows a chain of policy dialogs: agreeing starts the
 * splash, disagreeing opens a reject dialog, disagreeing again opens a quit dialog, and a force
 * quit closes all activities. startSplash records the start time, arms the 6 s config timeout,
 * asks the presenter for app config and posts message 3, which sets readyToEnter. The presenter's
 * callbacks onSuccess, onError, showMessage and onNoNetwork all lead to onConfigEnd, which sets
 * configTimedOut and calls handleEnter so that the base class can start its ad round.
 * onAdKeysStored starts the ad SDKs on a background thread, the show methods place ad views into
 * adContainer, and goToMain chooses the next page.
 */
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
    /**
     * Elapsed-realtime base for the millisecond figures written to the log by onConfigEnd and
     * logAdSdkStarted.
     */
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
    public static void onPolicyDialogDismissed(BzSplashActivity activity, DialogInterface dialog) {
        activity.clearPolicyDialog(dialog);
    }

    /**
     * Dismiss listener of the reject dialog.
     */
    public static void onRejectDialogDismissed(BzSplashActivity activity, DialogInterface dialog) {
        activity.clearRejectDialog(dialog);
    }

    /**
     * Dismiss listener of the quit dialog.
     */
    public static void onQuitDialogDismissed(BzSplashActivity activity, DialogInterface dialog) {
        activity.clearQuitDialog(dialog);
    }

    /**
     * Runs the ad SDK start-up off the main thread.
     */
    public static void startAdSdks(BzSplashActivity activity) {
        activity.initAdSdks();
    }

    /**
     * Back on the main thread once the first ad SDK has started.
     */
    public static void onAdSdkStarted(BzSplashActivity activity) {
        activity.logAdSdkStarted();
    }

    /**
     * Shows a message to the user as a toast.
     */
    public static void showToast(String value) {
        ToastHelper.getInstance().showToastTextSafe(value);
    }

    /**
     * Writes the same line to both Logger and DebugLog, prefixed with the base TAG.
     */
    private static void log(String value) {
        Logger.info("dev", TAG + " -> " + value);
        DebugLog.write(TAG + " -> " + value);
    }

    /**
     * 首次启动：隐私政策弹窗
     */
    private void showPolicyDialog() {
        policyDialog = new PolicyDialog(this, this);
        // The dismiss listener clears the field, so dismissDialogs never touches a dialog that is
        // already gone.
        policyDialog.setOnDismissListener(dialog -> onPolicyDialogDismissed(this, dialog));
        policyDialog.show();
    }

    /**
     * 不同意后的再次提醒
     */
    private void showRejectDialog() {
        rejectDialog = new PolicyRejectDialog(this, this);
        rejectDialog.setOnDismissListener(dialog -> onRejectDialogDismissed(this, dialog));
        rejectDialog.show();
    }

    /**
     * 再次不同意：退出提示
     */
    private void showQuitDialog() {
        quitDialog = new PolicyQuitDialog(this, this);
        quitDialog.setOnDismissListener(dialog -> onQuitDialogDismissed(this, dialog));
        quitDialog.show();
    }

    /**
     * Starts the splash once the policy is agreed: the config request with its 6 s timeout, and
     * message 3, whose loadSplashAd makes the splash ready to enter.
     */
    private void startSplash() {
        startTime = SystemClock.elapsedRealtime();
        // The timeout is armed before the request, so a request that never answers still lets the
        // splash go on after 6 s.
        setRequestConfigTimeOut();
        requestConfig();
        if (handler != null) {
            // Message 3 runs later from the handler queue, so a config end reported synchronously
            // by requestConfig comes first. That case still works: handleEnter returns while
            // readyToEnter is false, and message 3 later enters with configTimedOut already set.
            handler.sendEmptyMessage(3);
        }
    }

    private void requestConfig() {
        if (mPresenter != null) {
            mPresenter.requestAppConfig();
        } else {
            // Without an injected presenter the config step counts as ended at once, rather than
            // waiting for the timeout.
            onConfigEnd();
        }
    }

    /**
     * 初始化广告SDK，使用配置接口刚保存的广告 app id
     */
    private void initAdSdks() {
        // The TT initializer gets this activity as its ResultCallback2, so its report arrives in
        // onResult.
        TtAdInitializer.getInstance().init(getApplicationContext(), this);
        KsAdInitializer.getInstance().init(getApplicationContext());
        GdtAdInitializer.getInstance().init(getApplicationContext());
    }

    /**
     * The config request has ended, by success or by failure: the ad round may start. Once the
     * 6 s timeout has started it, a late end changes nothing.
     */
    private void onConfigEnd() {
        log("config end after " + (SystemClock.elapsedRealtime() - startTime) + "ms");
        if (configTimedOut) {
            return;
        }
        // Example: config ends at 2 s, message 2 is removed, configTimedOut becomes true, and
        // handleEnter either starts the round or waits for message 3.
        cancelConfigTimeOut();
        configTimedOut = true;
        handleEnter();
    }

    private void clearPolicyDialog(DialogInterface dialog) {
        policyDialog = null;
    }

    private void clearRejectDialog(DialogInterface dialog) {
        rejectDialog = null;
    }

    private void clearQuitDialog(DialogInterface dialog) {
        quitDialog = null;
    }

    /**
     * Called from onDestroy before super, so that no dialog stays showing on a window that is
     * going away.
     */
    private void dismissDialogs() {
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
    private void enterNextPage() {
        // completeSplash can run more than once (tick, close, timeout, event), and this check
        // makes only the first call start the next page.
        if (isFinishing()) {
            return;
        }
        // A relaunch marked data_restart only finishes the splash, returning to whatever was
        // underneath.
        if (!getIntent().getBooleanExtra("data_restart", false)) {
            Intent intent;
            // Checked in order: the personalized page if AppState.isPayLimited (stored from
            // show_personalized) is true and not yet shown, then the interest page, then main.
            if (AppState.getInstance().isPayLimited() && !PrefsStore.getInstance().getBoolean("sp_has_shown_personalized")) {
                intent = new Intent(this, PersonalizedActivity.class);
            } else if (AppState.getInstance().isPayRequired() && !PrefsStore.getInstance().getBoolean("sp_has_shown_interst")) {
                intent = new Intent(this, HomeCategorySelectActivity.class);
            } else {
                intent = new Intent(this, MainActivity.class);
            }
            if (getIntent().getExtras() != null) {
                // Extras of the launching intent are passed on to the next page.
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
    private void showAdContainer() {
        // Any earlier ad view is removed, so only one ad is ever in the container.
        adContainer.removeAllViews();
        adContainer.setVisibility(View.VISIBLE);
    }

    private void logAdSdkStarted() {
        log("ad sdk started after " + (SystemClock.elapsedRealtime() - startTime) + "ms, channel: " + channelId + ", source: " + sourceTag);
    }

    /**
     * Hides the status and navigation bars while the splash is in front.
     */
    private void hideSystemBars() {
        // Immersive sticky full screen; onWindowFocusChanged reapplies it each time the window
        // regains focus.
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
        // The log step is posted to the UI thread whatever thread the SDK reports on.
        runOnUiThread(() -> onAdSdkStarted(this));
    }

    @Override
    public void onAdKeysStored() {
        // Called by the presenter right after it stores the ad app keys, so the SDKs start with
        // the new keys off the main thread.
        AppExecutors.executeInBackground(() -> startAdSdks(this));
    }

    @Override
    public void onAgree() {
        // Agreement is recorded globally before the splash starts, so later launches skip the
        // dialog through GlobalApp.isPolicyAgreed.
        GlobalApp.getInstance().onPolicyAgreed();
        startSplash();
    }

    @Override
    public void onNoNetwork() {
        showToast("网络不可用");
        // With no network the config step counts as ended, and the ad round starts without new
        // config.
        onConfigEnd();
    }

    @Override
    public void onDisagree() {
        showRejectDialog();
    }

    @Override
    public void onDisagreeAgain() {
        showQuitDialog();
    }

    @Override
    public void onForceQuit() {
        app.config.AppManager.getInstance().finishAllActivities();
    }

    @Override
    public void onConfigRequestSent() {
        log("requestAppConfig, source: " + sourceTag);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adContainer = findViewById(R.id.fl_splash_container);
        // The intent action is kept only for the log lines.
        sourceTag = getIntent().getAction();
        channelId = DeviceInfo.getInstance().getChannelPosId();
        if (GlobalApp.isPolicyAgreed()) {
            startSplash();
        } else {
            showPolicyDialog();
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

    @Override
    public void loadSplashAd() {
        // Only marks readiness; the ad itself is requested later in enterIndex.
        readyToEnter = true;
    }

    /**
     * 百度广告已展示在 adContainer 中
     */
    @Override
    void onBaiduAdShown() {
        log("baidu splash shown");
    }

    /**
     * 广点通广告已展示在 adContainer 中
     */
    @Override
    void onGdtAdShown() {
        log("gdt splash shown");
    }

    /**
     * Back does not leave the splash: the ad and the timeouts end it.
     */
    @Override
    public void onBackPressed() {
        log("onBackPressed");
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before the base class tears down the handler and the ad manager.
        dismissDialogs();
        super.onDestroy();
    }

    /**
     * The config request failed: the splash goes on without it.
     */
    @Override
    public void onError(Throwable throwable) {
        log("config error: " + throwable);
        onConfigEnd();
    }

    /**
     * A SplashFinishEvent from the event bus ends the splash the same way as an ad close.
     */
    @Subscriber
    public void onEventMainThread(SplashFinishEvent event) {
        completeSplash();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onSuccess(String userID) {
        log("config uid: " + userID);
        onConfigEnd();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemBars();
        }
    }

    /**
     * 应用内开屏
     */
    @Override
    void showInnerSplashView(InnerSplashView innerSplashView) {
        showAdContainer();
        // The in-app view is attached full-size before initData is called on it.
        adContainer.addView(innerSplashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        innerSplashView.initData();
    }

    /**
     * 快手开屏
     */
    @Override
    void showKsSplashAd(View adView) {
        showAdContainer();
        adContainer.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 穿山甲开屏
     */
    @Override
    public void showCsjSplashAd(CSJSplashAd splashAd) {
        showAdContainer();
        // The CSJ splash view is added with default layout parameters, unlike the KS and in-app
        // views.
        adContainer.addView(splashAd.getSplashView());
    }

    /**
     * vivo 开屏：底部视图放在广告容器中
     */
    @Override
    void showVivoSplashAd(View bottomView) {
        showAdContainer();
        adContainer.addView(bottomView);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a SplashModule bound to this view and injects this
        // activity's fields, mPresenter among them.
        DaggerBzSplashComponent.builder().appComponent(appComponent).splashModule(new SplashModule(this)).build().inject(this);
    }

    @Override
    public void showMessage(String message) {
        // A server error message is shown as a toast, and the splash goes on as if config had
        // ended.
        showToast(message);
        onConfigEnd();
    }

    @Override
    void goToMain() {
        enterNextPage();
    }
}
