/*
 * A static setter writes RankPresenter's package-private errorHandler field.
 */
package com.android.xiu.widget.app.rank;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RankPresenter_MembersInjector {
  public static void injectErrorHandler(RankPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

}
