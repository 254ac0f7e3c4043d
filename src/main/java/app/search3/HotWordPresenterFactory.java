/*
 * Dagger factory for HotWordPresenter. Each get() asks the three providers for a model, a view and
 * an RxErrorHandler. It builds the presenter from the first two, then hands it the handler through
 * HotWordPresenterInjector. The static provideHotWordPresenter holds this logic, so create() users
 * and generated code share it.
 */
package app.search3;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.android.xiu.widget.app.search.hotword.HotWordPresenter;
import com.android.xiu.widget.app.search.hotword.HotWordPresenterInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HotWordPresenterFactory implements Factory<HotWordPresenter> {
  private final Provider<HotWordApi> modelProvider;

  private final Provider<HotWordView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public HotWordPresenterFactory(Provider<HotWordApi> modelProvider,
      Provider<HotWordView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public HotWordPresenter get() {
    return provideHotWordPresenter(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static HotWordPresenterFactory create(Provider<HotWordApi> modelProvider,
      Provider<HotWordView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new HotWordPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static HotWordPresenter provideHotWordPresenter(Provider<HotWordApi> modelProvider,
      Provider<HotWordView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // Providers are read in order, model then view, and both are passed to the constructor.
    HotWordPresenter instance = new HotWordPresenter(modelProvider.get(), viewProvider.get());
    // The error handler arrives only after the constructor returns, so constructor code must not
    // use it.
    HotWordPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
