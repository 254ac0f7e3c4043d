// Stand-in for com.baidu.mobads.sdk.api.SplashAd: loading answers "no ad" through onAdFailed (see
// standin.NoAd); there is never an ad to show.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

import standin.NoAd;

public class SplashAd {

    private SplashAdListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        SplashAdListener l = listener;
        NoAd.answer(l, () -> l.onAdFailed(NoAd.MESSAGE));
    }

    public void show(ViewGroup container) {
    }

    public void destroy() {
        listener = null;
    }
}
