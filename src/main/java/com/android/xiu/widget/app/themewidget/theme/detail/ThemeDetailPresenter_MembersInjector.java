/*
 * Dagger members injector that sets ThemeDetailPresenter.mErrorHandler from its provider.
 * injectMembers serves instances built elsewhere. ThemeDetailPresenter_Factory calls the static
 * injectMErrorHandler directly, right after construction.
 */
package com.android.xiu.widget.app.themewidget.theme.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ThemeDetailPresenter_MembersInjector
    implements MembersInjector<ThemeDetailPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ThemeDetailPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ThemeDetailPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ThemeDetailPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ThemeDetailPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(ThemeDetailPresenter instance,
      RxErrorHandler mErrorHandler) {
    // A direct field write, so the field must stay visible within this package.
    instance.mErrorHandler = mErrorHandler;
  }
}
