/*
 * Writes the error handler straight into the presenter's package-visible errorHandler field.
 */
package com.android.xiu.widget.app.wallpaper.rank;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FunctionRankPresenter_MembersInjector {
  public static void injectErrorHandler(FunctionRankPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
