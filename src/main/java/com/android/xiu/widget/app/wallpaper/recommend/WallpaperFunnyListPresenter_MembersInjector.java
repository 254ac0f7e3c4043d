/*
 * Assigns an RxErrorHandler straight into a WallpaperFunnyListPresenter's errorHandler field,
 * which must stay visible within this package.
 */
package com.android.xiu.widget.app.wallpaper.recommend;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WallpaperFunnyListPresenter_MembersInjector {
  public static void injectErrorHandler(WallpaperFunnyListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
