package com.android.xiu.widget.app.webpay.wechat;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Writes the model's package-visible fields after construction.
 */
public final class WechatPayEntryModelInjector {
    private WechatPayEntryModelInjector() {
    }

    public static void injectGson(WechatPayEntryModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(WechatPayEntryModel instance, Application application) {
        instance.application = application;
    }
}
