// Stand-in for com.qq.e.ads.nativ.NativeUnifiedAD (native ad loader): every load answers "no ad"
// through onNoAD (see standin.NoAd).
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import standin.NoAd;

public class NativeUnifiedAD {

    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public void loadData(int count) {
        NoAd.answer(listener, () -> listener.onNoAD(new AdError(NoAd.CODE, NoAd.MESSAGE)));
    }
}
