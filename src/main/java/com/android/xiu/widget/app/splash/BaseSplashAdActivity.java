/*
 * Abstract base for a splash screen that shows one splash ad, either third-party or in-app, and
 * then hands off to the subclass's goToMain. A WeakHandler drives the flow through four message
 * codes. Message 2 marks the config request as timed out and starts the ad round. Message 3 calls
 * loadSplashAd and then handleEnter. Message 1 ends the splash if no ad has shown, and message 4
 * ends it in every case. handleEnter calls enterIndex once readyToEnter and configTimedOut are
 * both set, and enterIndex builds a SplashAdManager whose callbacks (onBind, onShow, onTick,
 * onClose, onSplashError) come back here, with onBind choosing a subclass show method by ad type.
 * goToMain is reached only through completeSplash, and the lifecycle hooks track clicks so that
 * leaving for an ad and coming back ends the splash.
 */
package com.android.xiu.widget.app.splash;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ads.callback.AdEventListener;
import app.ad.FeedAdLoader;
import app.ad.SplashAdManager;
import ads.model.SplashAdHolder;

import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumAdType;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.galmevio.client.ui.view.InnerSplashView;

import debug.DebugLog;


import app.util2.Logger;
import app.util2.WeakHandler;

/**
 * 描述：引导页面
 */

public abstract class BaseSplashAdActivity<P extends IPresenter> extends BaseActivity<P> implements WeakHandler.MessageListener, AdEventListener {
    /**
     * Log tag; shadowed by identical locals in onShow and onLoaded.
     */
    public static final String TAG = "BaseActivity";

    // 广告样式布局
    protected FrameLayout adContainer;
    // 第三方广告图片
    protected ImageView adImageView;

    protected boolean resumeFlag;
    /**
     * Set by onShow; message 1, the global timeout, ends the splash only while this is still
     * false.
     */
    private boolean hasShown;
    /**
     * Set by onAdClick and cleared at the start of each ad round in enterIndex; while true,
     * completeSplash skips click-eye, and onClose and onRestart branch on it.
     */
    private boolean hasClickedAd;
    /**
     * Set by onStop, and by onPause after a click; together with a click it makes enterIndex
     * return early and onRestart end the splash.
     */
    private boolean forceGoMain;
    /**
     * For the SDK named "2454", onResume ends the splash only if this was set after the last
     * onPause cleared it.
     */
    protected boolean canJump;

    private SplashAdManager splashAd;  // 第三方广告SDK管理类

    /**
     * Ad type code of the ad onBind actually showed; it stays 0 until then, so onShow and onClose
     * match no type before that.
     */
    private int adType;
    protected boolean isEnabled = true;
    private SplashAdHolder adResult;

    /**
     * Starts as an empty string rather than null, so the equals checks in onClose, onRestart and
     * onResume work before onSDKName has run.
     */
    private String sdkName = "";   // 广告SDK名称

    /**
     * Once onClose copies a true isComplete here, onTick no longer ends the splash; enterIndex
     * resets it to false for each round.
     */
    private boolean complete;   // 广告完成的标记

    /**
     * Set by the subclass in loadSplashAd; handleEnter does nothing until it is true.
     */
    protected boolean readyToEnter;

    /**
     * Set by message 2 when the config request takes longer than 6 s, or by the splash when the
     * request ends sooner; from then on the ad round may start.
     */
    protected boolean configTimedOut;

    public final WeakHandler handler = new WeakHandler(this);

    /**
     * 跳转页面
     */
    private void enterIndex() {

        try {
            Logger.info("dev", TAG + " -> enterIndex: mForceGoMain, " + forceGoMain + " ,mHasClickedAd" + hasClickedAd);
            DebugLog.write(TAG + " -> enterIndex: mForceGoMain, " + forceGoMain + " ,mHasClickedAd" + hasClickedAd);


            // After the user clicked an ad and the activity was paused or stopped, no new ad round
            // starts, and onRestart finishes the splash instead.
            if (forceGoMain && hasClickedAd) {
                return;
            }

            hasClickedAd = false;
            complete = false;

            // A new manager is built on each call; the ad show type passed in selects the
            // open-screen placement.
            splashAd = new SplashAdManager(this, this, EnumAdShowType.开屏.getValue());

            //  判断有没有广告可以显示，有广告就进行显示，没有广告直接跳转到主页
            if (splashAd.hasAdAvailable()) {
                splashAd.start();
            } else {
                // With no ad available the splash ends at once, so the user goes straight on.
                completeSplash();
            }

        } catch (Throwable e) {
            // Failures are logged, then the splash finishes and moves on to main.
            e.printStackTrace();
            DebugLog.write(TAG + " -> ex : " + e.getMessage());
            completeSplash();
        }
    }

    /**
     * 预请求 - 视频和铃声信息流广告
     */
    private void preloadFeeds() {
        // Two feed loaders are started, one per list placement (video/picture list and ringtone
        // list), each shown with argument 3.
        new FeedAdLoader(this, EnumAdShowType.视频图片列表信息流.getValue()).show(3);
        new FeedAdLoader(this, EnumAdShowType.铃声列表信息流.getValue()).show(3);
    }

    /**
     * 广告倒计时
     */
    @Override
    public void onTick(long time) {
        Logger.info("dev", TAG + " -> onTick -> time: " + time);
        DebugLog.write(TAG + " -> onTick -> time: " + time);

        // The countdown reports the remaining time; for ticks 3, 2, 1, 0 the splash ends on the 0
        // tick, unless onClose has already set complete.
        if (time <= 0 && !complete) {
            completeSplash();
        }
    }

    /**
     * 开屏广告开始请求
     */
    @Override
    public void onSplashRequestAd() {
        Logger.info("dev", TAG + " -> onSplashRequestAd");
        DebugLog.write(TAG + " -> onSplashRequestAd");
    }

    /**
     * 广告页面关闭
     */
    @Override
    public void onClose(boolean isComplete, boolean isSuccess) {
        Logger.info("dev", TAG + " -> onClose -> isComplete: " + isComplete + ", isSuccess: " + isSuccess);
        DebugLog.write(TAG + " -> onClose -> isComplete: " + isComplete + ", isSuccess: " + isSuccess);

        // Without a click, a close always ends the splash, and isComplete is recorded so that
        // onTick does not end it again.
        if (!hasClickedAd) {
            complete = isComplete;
            completeSplash();
        } else if ((adType == EnumAdType.广点通.getValue() || adType == EnumAdType.百度.getValue())) {
            // 广点通、百度点击广告后不处理
            return;
        } else {
            // After a click on this SDK, closing only sets canJump, and the next onResume ends the
            // splash.
            if (sdkName.equals("2454")) {
                canJump = true;
            } else {
                complete = isComplete;
                completeSplash();
            }
        }
    }

    /**
     * 显示的时候回调
     */
    @Override
    public void onShow() {
        String TAG = BaseSplashAdActivity.TAG;
        Logger.info("dev", TAG + " -> onShow");
        DebugLog.write(TAG + " -> onShow");

        // Marking the ad as shown stops message 1 from ending the splash later.
        hasShown = true;
        if (splashAd != null) {
            // Only a 快手 ad gets its logo repositioned inside adContainer when it shows.
            if (adType == EnumAdType.快手.getValue()) {
                splashAd.adjustLogoPosition(adContainer);
            }
        }
    }

    @Override
    public void onAdPresent() {

    }

    /**
     * 开屏广告出错
     */
    @Override
    public void onSplashError() {
        Logger.info("dev", TAG + " -> onSplashError");
        DebugLog.write(TAG + " -> onSplashError");
        completeSplash();
    }

    /**
     * 广告就绪，按广告类型显示
     */
    @Override
    public void onBind(SplashAdHolder adResult) {
        // Kept so that completeSplash can start click-eye on a 穿山甲 ad, and so that onDestroy can
        // drop it.
        this.adResult = adResult;

        Logger.info("dev", TAG + " -> onReady : " + adResult.getCount());
        DebugLog.write(TAG + " -> onReady");
        // An ad has arrived, so all pending handler messages are dropped, including the 17 s
        // global timeout and the config timeout.
        cancelGlobalTimeOut();
        // getCount is compared here as the ad type code; each branch also needs its ad object to
        // be non-null, so a type without its object falls through to the final else.
        if (adResult.getCount() == EnumAdType.穿山甲.getValue() && adResult.getTtSplashAd() != null) {

            // adType is set only for a handled ad; the close callback and onShow branch on it.
            adType = adResult.getCount();
            View splashAdBottomView = adResult.getTtSplashAd().getSplashView();

            if (splashAd != null) {
                // The logo is placed on the bottom view before showCsjSplashAd shows the ad.
                splashAd.adjustLogoPosition(splashAdBottomView);
            }

            showCsjSplashAd(adResult.getTtSplashAd());

        } else if (adResult.getCount() == EnumAdType.广点通.getValue() && adResult.getQqSplashAd() != null) {


            adType = adResult.getCount();
            adResult.getQqSplashAd().showAd(adContainer);
            onGdtAdShown();

        } else if (adResult.getCount() == EnumAdType.快手.getValue() && adResult.getAdView() != null) {

            adType = adResult.getCount();
            showKsSplashAd(adResult.getAdView());


        } else if (adResult.getCount() == EnumAdType.百度.getValue() && adResult.getAdInfo() != null) {

            adType = adResult.getCount();
            adResult.getAdInfo().show(adContainer);
            onBaiduAdShown();

        } else if (adResult.getCount() == EnumAdType.VIVO.getValue() && adResult.getBottomView() != null) {

            adType = adResult.getCount();
            showVivoSplashAd(adResult.getBottomView());

        } else if (adResult.getCount() == EnumAdType.应用内.getValue() && adResult.getInnerSplashView() != null) {

            adType = adResult.getCount();
            showInnerSplashView(adResult.getInnerSplashView());

        } else {
            // Unknown type or missing ad object: nothing is shown and the splash ends.
            completeSplash();
        }

    }

    protected void cancelConfigTimeOut() {
        DebugLog.write(TAG + " -> cancelConfigTimeOut");
        if (handler != null) {
            // Removes only the config timeout; the message 1 and message 3 paths stay pending.
            handler.removeMessages(2);
        }
    }

    protected void cancelGlobalTimeOut() {
        DebugLog.write(TAG + " -> cancelGlobalTimeOut");
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(4);
            // Clearing with a null token drops every pending message and callback, which also
            // covers messages 2 and 3.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Each resource lookup resets the configuration to the Configuration defaults, for example
        // fontScale 1, before returning the resources.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 准备好要启动了 ，是否可以跳转了
     */
    protected void handleEnter() {
        try {

            if (!readyToEnter) {
                return;
            }

            Logger.info("dev", TAG + " -> handleEnter : " + configTimedOut);
            DebugLog.write(TAG + " -> handleEnter: " + configTimedOut);

            // If the config step is over, the ad round starts together with the feed preloads.
            // Otherwise message 1 is armed for 17 s: with config still pending at 0 s, message 2
            // starts the round at 6 s, and at 17 s the splash ends unless an ad has shown.
            if (configTimedOut) {
                enterIndex();
                preloadFeeds();
            } else {
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(1, 17000);
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(Message msg) {

        // The "!hasShown" part logs whether a global timeout would still end the splash.
        Logger.info("dev", TAG + " -> handleMsg: " + msg.what + "," + !hasShown);

        switch (msg.what) {
            // 全局超时，广告未显示则直接结束
            case 1:
                if (!hasShown) {
                    completeSplash();
                }
                break;
            // 配置接口超时
            case 2:
                configTimedOut = true;
                enterIndex();
                break;

            case 3:
                // loadSplashAd loads first, then handleEnter checks readiness.
                loadSplashAd();
                handleEnter();
                break;

            case 4:
                completeSplash();
                break;
        }

    }

    /**
     * 百度 gdt  广告点击的时候倒计时控制等
     */
    @Override
    public void onAdClick() {
        Logger.info("dev", TAG + " -> onAdClick");
        hasClickedAd = true;
    }

    @Override
    protected void onDestroy() {
        // Pending messages are dropped so that no timeout runs on a destroyed activity; the shared
        // splash.SplashAdManager singleton, a different class from the splashAd field's type, is
        // reset.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        splash.SplashAdManager.getInstance().reset();
        adResult = null;
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.write(TAG + " -> onPause: " + hasClickedAd);
        // A click followed by a pause means the user left for the ad, so coming back ends the
        // splash.
        if (hasClickedAd) {
            forceGoMain = true;
        }
        // Cleared on every pause so that the 2454 path in onResume needs a fresh signal after the
        // pause.
        canJump = false;
        Logger.info("dev", TAG + " -> onPause");
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        Logger.info("dev", TAG + " -> onRestart -> AdType: " + adType + ", CanJump: " + canJump + ", HasClickedAd: " + hasClickedAd + ", ForceGoMain: " + forceGoMain);
        DebugLog.write(TAG + " -> onRestart -> AdType: " + adType + ", CanJump: " + canJump + ", HasClickedAd: " + hasClickedAd + ", ForceGoMain: " + forceGoMain);

        // For every SDK except "2454", returning from a click ends the splash; otherwise canJump
        // is set.
        if (!sdkName.equals("2454")) {
            if (hasClickedAd && forceGoMain) {
                completeSplash();
            } else {
                canJump = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info("dev", TAG + " -> onResume");

        // The first resume only sets canJump. Because onPause clears it, a later resume ends the
        // splash only if onClose or completeSplash set canJump after the last pause.
        if (sdkName.equals("2454")) {
            if (canJump) {
                completeSplash();
            }
            canJump = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.info("dev", TAG + " -> onStop");
        DebugLog.write(TAG + " -> onStop");
        // Any stop counts as leaving; combined with a recorded click, it stops enterIndex from
        // starting a new round.
        forceGoMain = true;
    }

    /**
     * 广告SDK名称回调
     */
    @Override
    public void onSDKName(String content) {
        Logger.info("dev", TAG + " -> onSDKName : " + content);
        sdkName = content;
    }

    /**
     * 广告加载完成
     */
    @Override
    public void onLoaded() {
        String TAG = BaseSplashAdActivity.TAG;
        Logger.info("dev", TAG + " -> onLoaded");
        DebugLog.write(TAG + " -> onLoaded");
    }

    /**
     * 开屏结束：支持点睛且未点击广告时开启点睛，否则跳转
     */
    public void completeSplash() {

        Logger.info("dev", TAG + " -> onComplete");
        DebugLog.write(TAG + " -> onComplete");

        // The splash.SplashAdManager singleton's isShown result decides click-eye support.
        boolean supportClickEye = splash.SplashAdManager.getInstance().isShown();
        Logger.info("IC_SHOW_AD", TAG + " -> onComplete -> isSupportSplashClickEye: " + supportClickEye);

        // Click-eye needs no recorded click, SDK support and a 穿山甲 ad in the adResult field;
        // otherwise canJump is set and goToMain goes to main.
        if (!hasClickedAd && supportClickEye && adResult != null && adResult.getTtSplashAd() != null) {
            adResult.getTtSplashAd().startClickEye();
        } else {
            canJump = true;
            goToMain();
        }
    }

    /**
     * 加载开屏广告
     */
    abstract void loadSplashAd();

    /**
     * 6秒为config接口超时时间
     */
    protected void setRequestConfigTimeOut() {
        DebugLog.write(TAG + " -> setRequestConfigTimeOut");
        if (handler != null) {
            // Message 2 fires after 6000 ms unless cancelConfigTimeOut or cancelGlobalTimeOut
            // removes it first.
            handler.sendEmptyMessageDelayed(2, 6000);
        }
    }

    /**
     * 跳转至主界面
     */
    abstract void goToMain();

    /**
     * 百度广告曝光回调
     */
    abstract void onBaiduAdShown();

    /**
     * 广点通广告曝光回调
     */
    abstract void onGdtAdShown();

    /**
     * 穿山甲
     */
    abstract void showCsjSplashAd(CSJSplashAd splashAd);

    /**
     * 快手
     */
    abstract void showKsSplashAd(View adView);

    /**
     * vivo
     */
    abstract void showVivoSplashAd(View view);

    /**
     * 应用内
     */
    abstract void showInnerSplashView(InnerSplashView innerSplashView);

}
