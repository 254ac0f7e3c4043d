package com.android.xiu.widget.app.wallpaper.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns the presenter's error handler after construction. Call it before any load method,
 * because subscribers read the field when they are created.
 */
public final class WallpaperHomePresenter_MembersInjector {

  /**
   * Injects the given {@code errorHandler} into the {@code errorHandler} field of {@code instance}.
   */
  public static void injectErrorHandler(WallpaperHomePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
