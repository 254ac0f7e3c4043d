/*
 * Static setters, one per field, that assign the error handler, Application, AppManager and
 * ImageLoader to a HotTopicPresenter's package-private fields. They make no checks, so a null or a
 * repeat call simply overwrites the field, and onDestroy later resets all four to null.
 */
package com.android.xiu.widget.app.hottopic;

import com.jess.arms.integration.AppManager;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HotTopicPresenter_MembersInjector {

    public static void injectMErrorHandler(HotTopicPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(HotTopicPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMCacheManager(HotTopicPresenter instance, AppManager mCacheManager) {
        instance.mCacheManager = mCacheManager;
    }

    public static void injectMAppManager(
            HotTopicPresenter instance,
            com.jess.arms.http.imageloader.ImageLoader mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
