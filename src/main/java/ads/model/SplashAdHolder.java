package ads.model;

import android.view.View;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.galmevio.client.ui.view.InnerSplashView;
import com.qq.e.ads.splash.SplashAD;

import ad.baidu.SplashAdImpl;

/**
 * A loaded splash ad. getCount() is the platform (an EnumAdType value); only that platform's
 * object is set.
 */
public class SplashAdHolder {
    private final int count;
    private final SplashAD qqSplashAd;
    private final CSJSplashAd ttSplashAd;
    private final View adView;
    private final SplashAdImpl adInfo;
    private final View bottomView;
    private final InnerSplashView innerSplashView;

    public SplashAdHolder(int count, SplashAD qqSplashAd, CSJSplashAd ttSplashAd, View adView, SplashAdImpl adInfo, View bottomView, InnerSplashView innerSplashView) {
        this.count = count;
        this.qqSplashAd = qqSplashAd;
        this.ttSplashAd = ttSplashAd;
        this.adView = adView;
        this.adInfo = adInfo;
        this.bottomView = bottomView;
        this.innerSplashView = innerSplashView;
    }

    public int getCount() {
        return count;
    }

    public SplashAD getQqSplashAd() {
        return qqSplashAd;
    }

    public CSJSplashAd getTtSplashAd() {
        return ttSplashAd;
    }

    /** The 快手 splash view. */
    public View getAdView() {
        return adView;
    }

    /** The 百度 splash ad. */
    public SplashAdImpl getAdInfo() {
        return adInfo;
    }

    /** The VIVO splash view. */
    public View getBottomView() {
        return bottomView;
    }

    public InnerSplashView getInnerSplashView() {
        return innerSplashView;
    }
}
