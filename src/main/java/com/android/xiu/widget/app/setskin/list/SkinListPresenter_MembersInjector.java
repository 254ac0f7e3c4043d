package com.android.xiu.widget.app.setskin.list;

import ch.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SkinListPresenter_MembersInjector implements b_2<SkinListPresenter> {
  /**
   * Field injection; it works because errorHandler is package-private.
   */
  public static void injectErrorHandler(SkinListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
