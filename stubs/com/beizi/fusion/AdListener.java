// Stand-in for com.beizi.fusion.AdListener: the events of a splash ad.
package com.beizi.fusion;

public interface AdListener {

    void onAdLoaded();

    void onAdFailedToLoad(int code);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();

    void onAdTick(long millisUntilFinished);
}
