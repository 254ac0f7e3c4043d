/*
 * Sets the presenter's package-private mErrorHandler field to the given handler, with no null
 * check.
 */
package com.android.xiu.widget.app.welnotia.draw;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AiDrawingHomePresenter_MembersInjector {

  public static void injectMErrorHandler(AiDrawingHomePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
