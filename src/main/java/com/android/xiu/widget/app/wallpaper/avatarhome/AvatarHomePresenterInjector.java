/*
 * Sets the presenter's package-private error handler, which loadCategories reads when it
 * subscribes.
 */
package com.android.xiu.widget.app.wallpaper.avatarhome;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AvatarHomePresenterInjector {
  public static void injectErrorHandler(AvatarHomePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
