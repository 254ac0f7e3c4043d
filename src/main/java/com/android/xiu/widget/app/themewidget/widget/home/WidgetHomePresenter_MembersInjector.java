package com.android.xiu.widget.app.themewidget.widget.home;

import ch.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills only mErrorHandler, taking a fresh value from the provider on each injectMembers call.
 */
public final class WidgetHomePresenter_MembersInjector
    implements b_2<WidgetHomePresenter> {
  private final eh.a_2<RxErrorHandler> mErrorHandlerProvider;

  public WidgetHomePresenter_MembersInjector(eh.a_2<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static b_2<WidgetHomePresenter> create(
      eh.a_2<RxErrorHandler> mErrorHandlerProvider) {
    return new WidgetHomePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WidgetHomePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      WidgetHomePresenter instance, RxErrorHandler mErrorHandler) {
    // Direct field write, so mErrorHandler must stay non-private and visible in this package.
    instance.mErrorHandler = mErrorHandler;
  }
}
