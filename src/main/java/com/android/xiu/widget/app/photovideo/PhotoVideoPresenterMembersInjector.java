package com.android.xiu.widget.app.photovideo;

import ch.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhotoVideoPresenterMembersInjector
    implements b_2<PhotoVideoPresenter> {
  /**
   * Sets the package-visible errorHandler field. This must run before any request method is
   * called.
   */
  public static void injectErrorHandler(PhotoVideoPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
