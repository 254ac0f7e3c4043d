/*
 * Keeps one preloaded reward-video ad in a process-wide singleton and plays it on request.
 * requestRewardAd creates a RewardAdManager, passing this object as its AdController, and starts a
 * load. The load result arrives through setAdInfo, which stores the ad with its load time; if
 * showRewardAd was called while loading was still in progress, the ad is played right away.
 * showRewardAd plays a cached ad younger than expireDuration, choosing the platform's play call
 * from the holder's count value. setAdVisible and release drop the activity and listener, so each
 * show needs a new showRewardAd call.
 */
package app.ad;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumAdType;
import com.kwad.sdk.api.KsVideoPlayConfig;

import ads.callback.AdController;
import ads.callback.AdListener2;
import ads.model.RewardVideoAdHolder;
import app.util2.Logger;

public class RewardAdManager2 implements AdController {
    public static final String TAG = "e";
    /**
     * Created eagerly, and every caller shares it, so the cached ad and its flags carry over
     * between screens.
     */
    private static RewardAdManager2 instance = new RewardAdManager2();

    public static RewardAdManager2 getInstance() {
        return instance;
    }

    private Activity activity;
    private AdListener2 rewardListener;
    private RewardVideoAdHolder preloadedAd;
    // a cached ad counts as expired after 28 minutes
    private long preloadTime, expireDuration = 28 * 60 * 1000, requestTime;
    /**
     * pendingShow means a show was asked for before an ad was ready, preloading means a load is in
     * flight, and noMatch means the last load ended in refreshAd with no fill.
     */
    private boolean pendingShow, preloading, noMatch;
    private RewardAdManager rewardLoader;
    private int showType;

    /**
     * Does nothing until setLottieView has supplied a view; any exception from the view is only
     * printed.
     */
    public void stopLottieAnimation() {
        try {
            if (null != lottieView) {
                lottieView.cancelAnimation();
                lottieView.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestAd() {
        Logger.info("AdReward", TAG + " -> onPreloadRequestAd");
    }

    @Override
    public void onAdShown() {
        Logger.info("AdReward", TAG + " -> onPreloadAdShow");
        if (rewardListener != null) {
            rewardListener.onAdShow();
        }
    }

    @Override
    public void setAdInfo(RewardVideoAdHolder ad) {
        try {
            Logger.info("AdReward", TAG + " -> onPreloadAdLoaded");
            preloading = false;
            preloadTime = SystemClock.elapsedRealtime();
            preloadedAd = ad;
            if (ad != null) {
                // Each new ad restarts the full 28-minute window.
                expireDuration = 28 * 60 * 1000;
                if (pendingShow) {
                    pendingShow = false;
                    if (ad.getCount() == EnumAdType.穿山甲.getValue() && ad.getTtRewardAd() != null) {
                        ad.getTtRewardAd().showRewardVideoAd(activity);
                        // The TT ad is cleared after playing so that showRewardAd cannot play the
                        // same object a second time.
                        ad.setTtRewardAd(null);
                    } else if (ad.getCount() == EnumAdType.广点通.getValue() && ad.getQqRewardAd() != null) {
                        ad.getQqRewardAd().showAD();
                    } else if (ad.getCount() == EnumAdType.快手.getValue() && ad.getKsRewardAd() != null) {
                        KsVideoPlayConfig ksVideoPlayConfig = new KsVideoPlayConfig.Builder().videoSoundEnable(true).build();
                        ad.getKsRewardAd().showRewardVideoAd(activity, ksVideoPlayConfig);
                    } else if (ad.getCount() == EnumAdType.百度.getValue() && ad.getBaiduRewardAd() != null) {
                        ad.getBaiduRewardAd().show();
                    }
                    // onAdShow fires after the branch even when no platform matched the holder's
                    // count.
                    if (rewardListener != null) {
                        rewardListener.onAdShow();
                    }
                }
            } else if (pendingShow) {
                pendingShow = false;
                if (rewardListener != null) {
                    rewardListener.onError();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void closeAd() {
        preloading = false;
        preloadTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void refreshAd() {
        Logger.info("AdReward", TAG + " -> onPreloadAdNoMatch");
        preloading = false;
        noMatch = true;
        if (pendingShow) {
            pendingShow = false;
            if (null != rewardListener) {
                rewardListener.onLoadResult(true, false);
            }
        }
    }

    @Override
    public void setAdVisible(boolean success, boolean hasCache) {
        Logger.info("AdReward", TAG + " -> onPreloadAdClose");
        if (null != preloadedAd) {
            preloadedAd.clear();
            preloadedAd = null;
        }
        if (null != rewardListener) {
            rewardListener.onLoadResult(success, hasCache);
        }
        preloading = false;
        activity = null;
        rewardListener = null;
    }

    public void release() {
        activity = null;
        rewardListener = null;
    }

    /**
     * Setting showType to -1 makes isCacheValid fail for every type other than -1 until
     * requestRewardAd sets it again.
     */
    public void reset() {
        try {
            if (null != preloadedAd) {
                preloadedAd.clear();
                preloadedAd = null;
            }
            preloadTime = 0;
            requestTime = 0;
            preloading = false;
            pendingShow = false;
            showType = -1;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private LottieAnimationView lottieView;

    /**
     * Example: an ad preloaded at 1,000,000 ms and checked at 2,700,000 ms is 1,700,000 ms old,
     * which is over 1,680,000, so this returns false.
     */
    public boolean isCacheValid(int adShowType) {
        if (null == preloadedAd || showType != adShowType)
            return false;
        boolean exp = SystemClock.elapsedRealtime() - preloadTime > expireDuration;
        Logger.info("AdReward", TAG + " -> requestRewardAd -> 缓存视频是否过期：" + exp);
        return !exp;
    }

    /**
     * While a load is in flight, repeat calls within 10,000 ms only update the activity: a request
     * at 50,000 ms followed by one at 58,000 ms is ignored, while one at 61,000 ms goes ahead.
     * rewardLoader is replaced even when a fresh cache then returns before startLoading.
     */
    public void requestRewardAd(Activity activity, int adShowType) {
        try {
            Logger.info("AdReward", TAG + " -> requestRewardAd -> adShowType: " + EnumAdShowType.fromValue(adShowType).name());
            this.activity = activity;
            if (preloading && SystemClock.elapsedRealtime() - requestTime < 10000)
                return;
            this.requestTime = SystemClock.elapsedRealtime();
            this.showType = adShowType;
            rewardLoader = new RewardAdManager(activity, this, showType);
            Logger.info("AdReward", TAG + " -> requestRewardAd -> 是否已缓存视频：" + (null != preloadedAd));
            if (null != preloadedAd) {
                boolean exp = SystemClock.elapsedRealtime() - preloadTime > expireDuration;
                Logger.info("AdReward", TAG + " -> requestRewardAd -> 缓存视频是否过期：" + exp);
                // A fresh cached ad needs no new load.
                if (!exp) return;
                preloadedAd.clear();
                preloadedAd = null;
            }
            pendingShow = false;
            preloading = true;
            noMatch = false;
            rewardLoader.startLoading();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void setLottieView(LottieAnimationView lottieView) {
        this.lottieView = lottieView;
    }

    /**
     * pendingShow and preloading are set before the cache check. If no cached ad can play now, the
     * next setAdInfo plays it. Every branch that starts playback clears pendingShow.
     */
    public void showRewardAd(Activity activity, AdListener2 listener) {
        try {
            this.activity = activity;
            this.rewardListener = listener;
            pendingShow = true;
            preloading = true;
            boolean exp = SystemClock.elapsedRealtime() - preloadTime > expireDuration;
            Logger.info("AdReward", TAG + " -> showRewardAd -> 是否过期：" + exp);
            if (null != preloadedAd && !exp) {
                if (preloadedAd.getCount() == EnumAdType.穿山甲.getValue() && preloadedAd.getTtRewardAd() != null) {
                    pendingShow = false;
                    preloadedAd.getTtRewardAd().showRewardVideoAd(activity);
                    preloadedAd.setTtRewardAd(null);
                } else if (preloadedAd.getCount() == EnumAdType.广点通.getValue() && preloadedAd.getQqRewardAd() != null) {
                    // A GDT ad plays only if it has not been shown and is still valid; otherwise
                    // pendingShow stays true and the show waits for setAdInfo.
                    if (!preloadedAd.getQqRewardAd().hasShown()) {
                        if (preloadedAd.getQqRewardAd().isValid()) {
                            pendingShow = false;
                            preloadedAd.getQqRewardAd().showAD();
                        }
                    }
                } else if (preloadedAd.getCount() == EnumAdType.快手.getValue() && preloadedAd.getKsRewardAd() != null) {
                    if (preloadedAd.getKsRewardAd().isAdEnable()) {
                        pendingShow = false;
                        KsVideoPlayConfig ksVideoPlayConfig = new KsVideoPlayConfig.Builder().videoSoundEnable(true).build();
                        preloadedAd.getKsRewardAd().showRewardVideoAd(this.activity, ksVideoPlayConfig);
                    }
                } else if (preloadedAd.getCount() == EnumAdType.百度.getValue() && preloadedAd.getBaiduRewardAd() != null) {
                    pendingShow = false;
                    preloadedAd.getBaiduRewardAd().show();
                } else {
                    preloadedAd = null;
                    if (null != rewardListener) {
                        rewardListener.onError();
                    }
                }
            } else if (noMatch) {
                if (null != rewardListener) {
                    rewardListener.onError();
                }
            }
            // This check runs after every branch above, so onError can follow a play that has just
            // started whenever the loader reports no pending ad.
            if (null != rewardLoader && !rewardLoader.hasPendingAd()) {
                if (null != rewardListener) {
                    rewardListener.onError();
                }
            }
        } catch (Throwable e) {
            // Any exception during the show is reported to the listener as onError.
            if (null != rewardListener) {
                rewardListener.onError();
            }
            e.printStackTrace();
        }
    }

}
