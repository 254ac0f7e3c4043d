package com.android.xiu.widget.app.wallpaper.interaction;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns errorHandler after construction. Call it before loadVideos, since the subscriber reads
 * the field when it is created.
 */
public final class InteractionWallpaperPresenter_MembersInjector {

  /**
   * Injects the given {@code errorHandler} into the {@code errorHandler} field of {@code instance}.
   */
  public static void injectErrorHandler(InteractionWallpaperPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
