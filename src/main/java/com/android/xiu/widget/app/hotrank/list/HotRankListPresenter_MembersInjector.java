package com.android.xiu.widget.app.hotrank.list;

import ch.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HotRankListPresenter_MembersInjector implements b_2<HotRankListPresenter> {
  public static void injectErrorHandler(HotRankListPresenter instance, RxErrorHandler errorHandler) {
    // Writes the package-visible field directly, so errorHandler must stay non-private.
    instance.errorHandler = errorHandler;
  }
}
