/*
 * Assigns the presenter's errorHandler field, which doQuerySearchWords passes to its subscriber,
 * so it must run before that call.
 */
package com.android.xiu.widget.app.wallpaper.main;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WallpaperMainPresenterInjector {
    public static void injectErrorHandler(WallpaperMainPresenter presenter,
                         RxErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }
}
