/*
 * Writes the given RxErrorHandler straight into the errorHandler field of a DiyWallpaperPresenter,
 * so that field must be reachable from this package.
 */
package com.android.xiu.widget.app.wallpaper.diy;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 为 {@link DiyWallpaperPresenter} 注入 {@link RxErrorHandler}
 */
public final class DiyWallpaperPresenterInjector {
    public static void injectErrorHandler(DiyWallpaperPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
