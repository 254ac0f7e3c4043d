package fendeno;

import com.android.xiu.widget.app.welnotia.style.FendeNoPresenter;
import com.android.xiu.widget.app.welnotia.style.FendeNoPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Unscoped: every get() builds a new presenter and pulls a fresh model, view and error handler
 * from the providers.
 */
public final class FendeNoPresenterFactory implements Factory<FendeNoPresenter> {
  private final Provider<FendeNoService> modelProvider;

  private final Provider<FendeNoView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public FendeNoPresenterFactory(Provider<FendeNoService> modelProvider,
      Provider<FendeNoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FendeNoPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static FendeNoPresenterFactory create(Provider<FendeNoService> modelProvider,
      Provider<FendeNoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new FendeNoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static FendeNoPresenter newInstance(Provider<FendeNoService> modelProvider,
      Provider<FendeNoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // The error handler is set only after construction, so this call leaves it unset while the
    // FendeNoPresenter constructor runs; keep this order.
    FendeNoPresenter instance = new FendeNoPresenter(modelProvider.get(), viewProvider.get());
    FendeNoPresenter_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
