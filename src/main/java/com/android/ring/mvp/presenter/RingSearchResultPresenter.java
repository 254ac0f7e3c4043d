/*
 * Presenter pairing a RingTabView with a RingListView that has no loading logic; it only drops its
 * RxErrorHandler reference after the base teardown on destroy.
 */
package com.android.ring.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;

import app.ring.RingListView;
import app.ring.RingTabView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class RingSearchResultPresenter extends BasePresenter<RingTabView, RingListView> {
    RxErrorHandler errorHandler;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

}
