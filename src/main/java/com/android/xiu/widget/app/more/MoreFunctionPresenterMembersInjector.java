package com.android.xiu.widget.app.more;

import injector.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MoreFunctionPresenterMembersInjector implements MembersInjector<MoreFunctionPresenter> {
  public static void injectErrorHandler(MoreFunctionPresenter instance, RxErrorHandler errorHandler) {
    // Writes the package-private field directly, so this class must stay in the presenter's
    // package.
    instance.errorHandler = errorHandler;
  }
}
