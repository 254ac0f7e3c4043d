// Stand-in for com.beizi.fusion.NativeAd: loading answers "no ad" through onAdFailed (see standin.NoAd).
package com.beizi.fusion;

import android.content.Context;

import standin.NoAd;

public class NativeAd {

    private final NativeAdListener listener;

    public NativeAd(Context context, String spaceId, NativeAdListener listener, long timeout, int templateType) {
        this.listener = listener;
    }

    public void loadAd(float width, float height) {
        NoAd.answer(listener, () -> listener.onAdFailed(NoAd.CODE));
    }

    public int getECPM() {
        return -1;
    }

    public void resume() {
    }

    public void destroy() {
    }
}
