/*
 * Provides a static helper that sets the presenter's errorHandler field to the handler it is
 * given.
 */
package com.android.xiu.widget.app.category.categorylist;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DynamicsCategoryPresenter_MembersInjector {
  public static void injectErrorHandler(DynamicsCategoryPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
