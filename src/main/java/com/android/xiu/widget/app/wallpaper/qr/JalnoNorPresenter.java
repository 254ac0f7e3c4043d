/*
 * Presenter joining the JalnoNor model and view contracts. It holds an error handler that is set
 * from outside by the members injector, not by its constructor, and it drops that handler on
 * destroy.
 */
package com.android.xiu.widget.app.wallpaper.qr;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import jalnonor.JalnoNorModelContract;
import jalnonor.JalnoNorViewContract;

public class JalnoNorPresenter extends BasePresenter<JalnoNorModelContract, JalnoNorViewContract> {
    RxErrorHandler errorHandler;

    public JalnoNorPresenter(JalnoNorModelContract model, JalnoNorViewContract view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so a destroyed presenter keeps no handler.
        this.errorHandler = null;
    }
}
