/*
 * Assigns the error handler to the presenter's package-private errorHandler field.
 */
package com.android.xiu.widget.app.localfile.videoselect;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectVideoPresenter_MembersInjector {

  public static void injectErrorHandler(SelectVideoPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
