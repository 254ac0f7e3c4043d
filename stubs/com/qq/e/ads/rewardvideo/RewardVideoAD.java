// Stand-in for com.qq.e.ads.rewardvideo.RewardVideoAD: loading answers "no ad" through onError (see
// standin.NoAd); it is never valid and never shows, so no reward is granted.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import standin.NoAd;

public class RewardVideoAD {

    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        NoAd.answer(listener, () -> listener.onError(new AdError(NoAd.CODE, NoAd.MESSAGE)));
    }

    public boolean hasShown() {
        return false;
    }

    public boolean isValid() {
        return false;
    }

    public void showAD() {
    }
}
