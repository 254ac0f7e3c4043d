package com.android.xiu.widget.app.webpay.wechat;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the presenter's package-visible fields after construction.
 */
public final class WechatPayEntryPresenterInjector {
    private WechatPayEntryPresenterInjector() {
    }

    public static void injectErrorHandler(WechatPayEntryPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(WechatPayEntryPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(WechatPayEntryPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
