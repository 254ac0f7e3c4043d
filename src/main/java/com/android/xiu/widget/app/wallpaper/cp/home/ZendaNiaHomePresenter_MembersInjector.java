/*
 * Sets the presenter's package-private errorHandler field, which loadPage hands to its response
 * subscriber.
 */
package com.android.xiu.widget.app.wallpaper.cp.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZendaNiaHomePresenter_MembersInjector {
  public static void injectErrorHandler(ZendaNiaHomePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
