// Stand-in for com.qq.e.ads.splash.SplashAD: fetching answers "no ad" through onNoAD (see standin.NoAd);
// there is never an ad to show.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import standin.NoAd;

public class SplashAD {

    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        NoAd.answer(listener, () -> listener.onNoAD(new AdError(NoAd.CODE, NoAd.MESSAGE)));
    }

    public void showAd(ViewGroup container) {
    }
}
