package com.android.xiu.widget.app.account.personal.splash;

import ch.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeCategorySelectPresenter_MembersInjector implements b_2<HomeCategorySelectPresenter> {

  /**
   * Assigns the package-private field directly, so this class must stay in the presenter's
   * package.
   */
  public static void injectErrorHandler(HomeCategorySelectPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
