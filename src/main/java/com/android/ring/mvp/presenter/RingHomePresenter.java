/*
 * Presenter linking a RingFeedView to a HomeCache with no loading logic; on destroy it drops its
 * error handler, AppManager, ImageLoader and Application references after the base teardown.
 */
package com.android.ring.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import app.ring.HomeCache;
import app.ring.RingFeedView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class RingHomePresenter extends BasePresenter<RingFeedView, HomeCache> {
    RxErrorHandler errorHandler;

    com.jess.arms.integration.AppManager repository;
    com.jess.arms.http.imageloader.ImageLoader cache;
    Application application;

    public RingHomePresenter(RingFeedView rootView, HomeCache model) {
        super(rootView, model);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.repository = null;
        this.cache = null;
        this.application = null;
    }
}
