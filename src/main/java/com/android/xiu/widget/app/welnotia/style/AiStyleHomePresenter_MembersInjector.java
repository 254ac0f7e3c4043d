/*
 * Sets the presenter's package-private mErrorHandler field to the given handler, with no null
 * check.
 */
package com.android.xiu.widget.app.welnotia.style;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AiStyleHomePresenter_MembersInjector {

  public static void injectMErrorHandler(AiStyleHomePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
