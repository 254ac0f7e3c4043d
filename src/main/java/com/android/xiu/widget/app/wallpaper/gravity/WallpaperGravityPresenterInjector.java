/*
 * Writes the given RxErrorHandler into WallpaperGravityPresenter's package-private errorHandler,
 * which requestVideoPage passes to its CodeCheckSubscriber and onDestroy clears.
 */
package com.android.xiu.widget.app.wallpaper.gravity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 为 {@link WallpaperGravityPresenter} 注入 {@link RxErrorHandler}
 */
public final class WallpaperGravityPresenterInjector {
    public static void injectErrorHandler(WallpaperGravityPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
