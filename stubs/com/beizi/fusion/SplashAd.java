// Stand-in for com.beizi.fusion.SplashAd: loading answers "no ad" through onAdFailedToLoad (see
// standin.NoAd); there is never an ad to show.
package com.beizi.fusion;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import standin.NoAd;

public class SplashAd {

    private final AdListener listener;

    public SplashAd(Context context, View skipView, String spaceId, AdListener listener, long timeout) {
        this.listener = listener;
    }

    public void loadAd(int width, int height) {
        NoAd.answer(listener, () -> listener.onAdFailedToLoad(NoAd.CODE));
    }

    public double getECPM() {
        return -1;
    }

    public void show(ViewGroup container) {
    }

    public void cancel(Context context) {
    }
}
