/*
 * Sets the RxErrorHandler into a PanoramaPlayPresenter's errorHandler field after the presenter is
 * constructed.
 */
package com.android.xiu.widget.app.play.panorama;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PanoramaPlayPresenterMembersInjector {

  public static void injectRxErrorHandler(PanoramaPlayPresenter presenter, RxErrorHandler errorHandler) {
    presenter.errorHandler = errorHandler;
  }
}
