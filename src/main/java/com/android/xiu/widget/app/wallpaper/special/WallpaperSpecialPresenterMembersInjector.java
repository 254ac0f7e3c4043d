/*
 * Sets the presenter's package-private errorHandler field, which loadColumnTabs passes to its
 * subscriber.
 */
package com.android.xiu.widget.app.wallpaper.special;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WallpaperSpecialPresenterMembersInjector {
  public static void injectErrorHandler(WallpaperSpecialPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
