package com.bytedance.gromore_demo.custom.beizi.model;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;

/**
 * A BeiZi feed ad handed to the mediation as an express (ready-made view) ad, with its eCPM and
 * size; show, click and close are reported through the base class.
 */
public class BeiZiNativeAd extends MediationCustomNativeAd {
    private final View expressView;
    private final int ecpm;
    private final float width;
    private final float height;

    public BeiZiNativeAd(View expressView, int ecpm, float width, float height) {
        this.expressView = expressView;
        this.ecpm = ecpm;
        this.width = width;
        this.height = height;
    }
}
