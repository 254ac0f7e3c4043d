// Stand-in for com.baidu.mobads.sdk.api.RewardVideoAd: loading answers "no ad" through onAdFailed (see
// standin.NoAd); it never shows, so no reward is granted.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import standin.NoAd;

public class RewardVideoAd {

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String error);

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void onRewardVerify(boolean verify);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }

    private final RewardVideoAdListener listener;
    private int downloadAppConfirmPolicy;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
        downloadAppConfirmPolicy = policy;
    }

    public void load() {
        NoAd.answer(listener, () -> listener.onAdFailed(NoAd.MESSAGE));
    }

    public void show() {
    }
}
