package com.android.xiu.widget.app.localfile.videoselect;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import injector.MembersInjector;

public final class SelectVideoPresenter_MembersInjector implements MembersInjector<SelectVideoPresenter> {

  /**
   * Writes the package-private errorHandler field directly; the presenter's onDestroy sets it back
   * to null.
   */
  public static void injectErrorHandler(SelectVideoPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
