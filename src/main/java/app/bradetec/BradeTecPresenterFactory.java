package app.bradetec;

import com.android.xiu.widget.app.welnotia.stytleproduce.BradeTecPresenter;
import com.android.xiu.widget.app.welnotia.stytleproduce.BradeTecPresenterMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BradeTecPresenterFactory implements Factory<BradeTecPresenter> {
  private final Provider<BradeTecService> modelProvider;

  private final Provider<BradeTecView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public BradeTecPresenterFactory(Provider<BradeTecService> modelProvider,
      Provider<BradeTecView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public BradeTecPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static BradeTecPresenterFactory create(Provider<BradeTecService> modelProvider,
      Provider<BradeTecView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new BradeTecPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * The model is asked for as the BradeTecService interface, not the concrete
   * BradeTecModel. A new presenter is built on every call.
   */
  public static BradeTecPresenter provideInstance(
      Provider<BradeTecService> modelProvider, Provider<BradeTecView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    BradeTecPresenter instance = new BradeTecPresenter(modelProvider.get(), viewProvider.get());
    // The error handler is set only after the constructor returns, so the BradeTecPresenter
    // constructor cannot use it. Keep this step before the return so callers never get a presenter
    // without it.
    BradeTecPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
