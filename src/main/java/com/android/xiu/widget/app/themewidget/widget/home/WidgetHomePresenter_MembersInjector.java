/*
 * Assigns the RxErrorHandler dependency to a WidgetHomePresenter that is already constructed. It
 * does this either from a stored provider via injectMembers, or directly through the static
 * injectMErrorHandler that the factory calls.
 */
package com.android.xiu.widget.app.themewidget.widget.home;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WidgetHomePresenter_MembersInjector
    implements MembersInjector<WidgetHomePresenter> {
  private final javax.inject.Provider<RxErrorHandler> mErrorHandlerProvider;

  public WidgetHomePresenter_MembersInjector(javax.inject.Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<WidgetHomePresenter> create(
      javax.inject.Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new WidgetHomePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WidgetHomePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      WidgetHomePresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the field directly, so mErrorHandler must stay non-private and visible from this
    // package.
    instance.mErrorHandler = mErrorHandler;
  }
}
