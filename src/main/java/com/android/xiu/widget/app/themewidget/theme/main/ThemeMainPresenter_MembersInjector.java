/*
 * Dagger members injector that sets ThemeMainPresenter's mErrorHandler field after construction.
 * injectMembers takes a value from the provider on each call. The static injectMErrorHandler
 * assigns a handler it is given directly, and ThemeMainPresenter_Factory uses it this way.
 */
package com.android.xiu.widget.app.themewidget.theme.main;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ThemeMainPresenter_MembersInjector
    implements MembersInjector<ThemeMainPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ThemeMainPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ThemeMainPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ThemeMainPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ThemeMainPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Writes the field directly, so it replaces any handler set earlier on the same instance.
   */
  public static void injectMErrorHandler(ThemeMainPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
