/*
 * Writes the RxErrorHandler into AccountCancelPresenter's package-private field; it must run
 * before requestCancel builds its subscriber.
 */
package com.android.xiu.widget.app.account.cancel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountCancelPresenterInjector {
  public static void injectErrorHandler(AccountCancelPresenter accountCancelPresenter,
      RxErrorHandler errorHandler) {
    accountCancelPresenter.errorHandler = errorHandler;
  }
}
