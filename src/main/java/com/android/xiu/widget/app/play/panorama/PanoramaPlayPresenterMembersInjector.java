package com.android.xiu.widget.app.play.panorama;

import ch.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PanoramaPlayPresenterMembersInjector implements b_2<PanoramaPlayPresenter> {

  /**
   * Writes the field directly, replacing any handler already set.
   */
  public static void injectRxErrorHandler(PanoramaPlayPresenter presenter, RxErrorHandler errorHandler) {
    presenter.mErrorHandler = errorHandler;
  }
}
