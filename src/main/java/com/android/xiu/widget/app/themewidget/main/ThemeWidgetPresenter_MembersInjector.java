package com.android.xiu.widget.app.themewidget.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills the error handler on an existing presenter instance.
 */
public final class ThemeWidgetPresenter_MembersInjector implements MembersInjector<ThemeWidgetPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ThemeWidgetPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public void injectMembers(ThemeWidgetPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(ThemeWidgetPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
