package com.android.xiu.widget.app.hottopic;

import ae.d_2;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each static setter assigns one package-private presenter field. The values become null again in
 * onDestroy, so injection must happen before the presenter is used.
 */
public final class HotTopicPresenter_MembersInjector
        implements ch.b_2<HotTopicPresenter> {

    public static void injectMErrorHandler(HotTopicPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(HotTopicPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMCacheManager(HotTopicPresenter instance, d_2 mCacheManager) {
        instance.mCacheManager = mCacheManager;
    }

    public static void injectMAppManager(
            HotTopicPresenter instance,
            ud.b_2 mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
