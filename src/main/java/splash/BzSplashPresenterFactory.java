/*
 * Creates a BzSplashPresenter from a SplashModelService, a SplashView and an RxErrorHandler.
 * newInstance builds the presenter from the model and view, then sets the error handler as a
 * separate step through PresenterErrorHandlerInjector. get adds no caching, so each call returns a
 * new presenter and resolves all three providers again.
 */
package splash;

import com.android.xiu.widget.app.splash.BzSplashPresenter;
import com.android.xiu.widget.app.splash.PresenterErrorHandlerInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BzSplashPresenterFactory implements Factory<BzSplashPresenter> {
  private final Provider<SplashModelService> modelProvider;

  private final Provider<SplashView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public BzSplashPresenterFactory(Provider<SplashModelService> modelProvider,
      Provider<SplashView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public BzSplashPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static BzSplashPresenterFactory create(Provider<SplashModelService> modelProvider,
      Provider<SplashView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new BzSplashPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static BzSplashPresenter newInstance(Provider<SplashModelService> modelProvider,
      Provider<SplashView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // The error handler is not a constructor argument, so the constructor runs before any handler
    // is set on the instance.
    BzSplashPresenter instance = new BzSplashPresenter(modelProvider.get(), viewProvider.get());
    // Must follow construction; it sets the handler on the finished instance.
    PresenterErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
