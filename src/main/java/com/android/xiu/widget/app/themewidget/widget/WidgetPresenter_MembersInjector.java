/*
 * Sets the package-visible mErrorHandler field of a WidgetPresenter from a provider. injectMembers
 * pulls one handler per call and delegates to the static injectMErrorHandler. The presenter
 * factory also calls injectMErrorHandler directly, right after construction.
 */
package com.android.xiu.widget.app.themewidget.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WidgetPresenter_MembersInjector implements MembersInjector<WidgetPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public WidgetPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<WidgetPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new WidgetPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WidgetPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(WidgetPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Writing the field directly works because both classes share a package and the field has no
    // access modifier.
    instance.mErrorHandler = mErrorHandler;
  }
}
