package com.android.xiu.widget.app.wallpaper.rank;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WelsaRaPresenter_MembersInjector {
  /**
   * Writes the field directly, which is why errorHandler is package-private and not private.
   */
  public static void injectErrorHandler(WelsaRaPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
