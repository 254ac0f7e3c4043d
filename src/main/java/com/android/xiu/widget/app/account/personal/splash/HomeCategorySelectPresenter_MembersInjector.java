/*
 * Assigns the presenter's package-private errorHandler, which its constructor does not take, onto
 * an already built instance.
 */
package com.android.xiu.widget.app.account.personal.splash;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeCategorySelectPresenter_MembersInjector {

  public static void injectErrorHandler(HomeCategorySelectPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
