/*
 * Sets HotRankListPresenter's package-visible errorHandler, which its constructor does not
 * receive.
 */
package com.android.xiu.widget.app.hotrank.list;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HotRankListPresenter_MembersInjector {
  public static void injectErrorHandler(HotRankListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
