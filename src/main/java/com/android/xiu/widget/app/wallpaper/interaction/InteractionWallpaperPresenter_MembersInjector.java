package com.android.xiu.widget.app.wallpaper.interaction;

import ch.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns errorHandler after construction. Call it before loadVideos, since the subscriber reads
 * the field when it is created.
 */
public final class InteractionWallpaperPresenter_MembersInjector
    implements b_2<InteractionWallpaperPresenter> {

  /**
   * Injects the given {@code errorHandler} into the {@code errorHandler} field of {@code instance}.
   */
  public static void injectErrorHandler(InteractionWallpaperPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
