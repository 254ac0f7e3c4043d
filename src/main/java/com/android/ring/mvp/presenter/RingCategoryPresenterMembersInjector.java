/*
 * Sets the error handler on a RingCategoryPresenter by writing straight to its package-visible
 * field, with no null check.
 */
package com.android.ring.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class RingCategoryPresenterMembersInjector {

  public RingCategoryPresenterMembersInjector() {
  }

  public static void injectErrorHandler(RingCategoryPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
