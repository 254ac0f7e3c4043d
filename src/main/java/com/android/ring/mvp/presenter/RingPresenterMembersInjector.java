/*
 * Sets the error handler on a RingPresenter by writing straight to its package-visible field, with
 * no null check.
 */
package com.android.ring.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class RingPresenterMembersInjector {

  public RingPresenterMembersInjector() {
  }

  public static void injectErrorHandler(RingPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
