package com.android.xiu.widget.app.funny;

import inject.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FunnyHomePresenter_MembersInjector implements MembersInjector<FunnyHomePresenter> {

  /**
   * Writes the package-private handler field. If this never runs, the subscriber is built with a
   * null handler.
   */
  public static void injectMErrorHandler(FunnyHomePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
