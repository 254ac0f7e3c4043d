/*
 * Sets the presenter's package-private error handler, which loads read when they subscribe.
 */
package com.android.xiu.widget.app.wallpaper.avatar;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AvatarPresenterInjector {
  public static void injectErrorHandler(AvatarPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
