package com.android.xiu.widget.app.create.recommend.home;

import ch.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DiyRecommendPresenter_MembersInjector implements b_2<DiyRecommendPresenter> {

  /**
   * Injects the given member into the instance.
   */
  public static void injectErrorHandler(DiyRecommendPresenter instance, RxErrorHandler errorHandler) {
    // Must run before loadColumns, which hands errorHandler to its subscriber.
    instance.errorHandler = errorHandler;
  }
}
