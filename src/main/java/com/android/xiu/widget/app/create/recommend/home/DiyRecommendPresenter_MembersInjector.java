package com.android.xiu.widget.app.create.recommend.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DiyRecommendPresenter_MembersInjector {

  /**
   * Injects the given member into the instance.
   */
  public static void injectErrorHandler(DiyRecommendPresenter instance, RxErrorHandler errorHandler) {
    // Must run before loadColumns, which hands errorHandler to its subscriber.
    instance.errorHandler = errorHandler;
  }
}
