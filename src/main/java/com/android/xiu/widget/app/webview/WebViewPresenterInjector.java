package com.android.xiu.widget.app.webview;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the presenter's package-visible fields after construction.
 */
public final class WebViewPresenterInjector {
    private WebViewPresenterInjector() {
    }

    public static void injectErrorHandler(WebViewPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(WebViewPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(WebViewPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(WebViewPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
