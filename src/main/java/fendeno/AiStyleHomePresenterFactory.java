package fendeno;

import com.android.xiu.widget.app.welnotia.style.AiStyleHomePresenter;
import com.android.xiu.widget.app.welnotia.style.AiStyleHomePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Unscoped: every get() builds a new presenter and pulls a fresh model, view and error handler
 * from the providers.
 */
public final class AiStyleHomePresenterFactory implements Factory<AiStyleHomePresenter> {
  private final Provider<AiStyleHomeService> modelProvider;

  private final Provider<AiStyleHomeView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public AiStyleHomePresenterFactory(Provider<AiStyleHomeService> modelProvider,
      Provider<AiStyleHomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AiStyleHomePresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static AiStyleHomePresenterFactory create(Provider<AiStyleHomeService> modelProvider,
      Provider<AiStyleHomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new AiStyleHomePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static AiStyleHomePresenter newInstance(Provider<AiStyleHomeService> modelProvider,
      Provider<AiStyleHomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // The error handler is set only after construction, so this call leaves it unset while the
    // AiStyleHomePresenter constructor runs; keep this order.
    AiStyleHomePresenter instance = new AiStyleHomePresenter(modelProvider.get(), viewProvider.get());
    AiStyleHomePresenter_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
