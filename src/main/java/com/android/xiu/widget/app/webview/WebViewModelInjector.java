package com.android.xiu.widget.app.webview;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Writes the model's package-visible fields after construction.
 */
public final class WebViewModelInjector {
    private WebViewModelInjector() {
    }

    public static void injectGson(WebViewModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(WebViewModel instance, Application application) {
        instance.application = application;
    }
}
