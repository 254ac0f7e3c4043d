/*
 * A static setter writes RankListPresenter's package-private errorHandler field.
 */
package com.android.xiu.widget.app.rank.list;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RankListPresenter_MembersInjector {
  public static void injectErrorHandler(RankListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

}
