package com.android.xiu.widget.app.wallpaper.rank;

import injector.Injector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WelsaRaPresenter_MembersInjector implements Injector<WelsaRaPresenter> {
  /**
   * Writes the field directly, which is why errorHandler is package-private and not private.
   */
  public static void injectErrorHandler(WelsaRaPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
