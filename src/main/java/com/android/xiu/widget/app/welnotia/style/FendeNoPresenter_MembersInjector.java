package com.android.xiu.widget.app.welnotia.style;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FendeNoPresenter_MembersInjector {

  /**
   * This is field injection. mErrorHandler stays null until this runs.
   */
  public static void injectMErrorHandler(FendeNoPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
