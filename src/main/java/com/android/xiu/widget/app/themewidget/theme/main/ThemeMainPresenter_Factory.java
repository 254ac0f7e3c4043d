/*
 * Dagger factory that builds ThemeMainPresenter. get() asks the three providers for a model, a
 * view and an RxErrorHandler. It constructs the presenter from the first two, then sets its
 * mErrorHandler field through ThemeMainPresenter_MembersInjector. Each get() call builds a new
 * presenter, and the factory keeps no instance of its own.
 */
package com.android.xiu.widget.app.themewidget.theme.main;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ThemeMainPresenter_Factory implements Factory<ThemeMainPresenter> {
  /**
   * The providers are stored without being called and are queried only inside provideInstance, so
   * each get() reads whatever they supply at that moment.
   */
  private final Provider<ThemeMainContract.Model> modelProvider;

  private final Provider<ThemeMainContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ThemeMainPresenter_Factory(Provider<ThemeMainContract.Model> modelProvider,
      Provider<ThemeMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ThemeMainPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ThemeMainPresenter_Factory create(Provider<ThemeMainContract.Model> modelProvider,
      Provider<ThemeMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ThemeMainPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds a presenter from values already in hand and, unlike provideInstance, does not set
   * mErrorHandler; that is left to the members injector.
   */
  public static ThemeMainPresenter newThemeMainPresenter(ThemeMainContract.Model model,
      ThemeMainContract.View rootView) {
    return new ThemeMainPresenter(model, rootView);
  }

  /**
   * Constructor injection comes before field injection because the field can only be set on an
   * instance that already exists.
   */
  public static ThemeMainPresenter provideInstance(
      Provider<ThemeMainContract.Model> modelProvider,
      Provider<ThemeMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    ThemeMainPresenter instance = new ThemeMainPresenter(modelProvider.get(), rootViewProvider.get());
    ThemeMainPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }
}
