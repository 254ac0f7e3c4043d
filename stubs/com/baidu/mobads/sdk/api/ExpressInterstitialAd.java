// Stand-in for com.baidu.mobads.sdk.api.ExpressInterstitialAd: loading answers "no ad" through onNoAd
// (see standin.NoAd); it is never ready and never shows.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import standin.NoAd;

public class ExpressInterstitialAd {

    public interface InterAdDownloadWindowListener {
        void adDownloadWindowShow();

        void adDownloadWindowClose();
    }

    private ExpressInterstitialListener loadListener;
    private InterAdDownloadWindowListener downloadListener;
    private boolean dialogFrame;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        loadListener = listener;
    }

    public void setDownloadListener(InterAdDownloadWindowListener listener) {
        downloadListener = listener;
    }

    public void setDialogFrame(boolean dialogFrame) {
        this.dialogFrame = dialogFrame;
    }

    public void load() {
        ExpressInterstitialListener l = loadListener;
        NoAd.answer(l, () -> l.onNoAd(NoAd.CODE, NoAd.MESSAGE));
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }
}
