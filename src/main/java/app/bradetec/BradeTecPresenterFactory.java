package app.bradetec;

import com.android.xiu.widget.app.welnotia.stytleproduce.BradeTecPresenter;
import com.android.xiu.widget.app.welnotia.stytleproduce.BradeTecPresenterMembersInjector;

import dh.b_2;

import eh.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BradeTecPresenterFactory implements b_2<BradeTecPresenter> {
  private final a_2<BradeTecService> modelProvider;

  private final a_2<BradeTecView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public BradeTecPresenterFactory(a_2<BradeTecService> modelProvider,
      a_2<BradeTecView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public BradeTecPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static BradeTecPresenterFactory create(a_2<BradeTecService> modelProvider,
      a_2<BradeTecView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    return new BradeTecPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * The model is asked for as the BradeTecService interface, not the concrete
   * BradeTecModel. A new presenter is built on every call.
   */
  public static BradeTecPresenter provideInstance(
      a_2<BradeTecService> modelProvider, a_2<BradeTecView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    BradeTecPresenter instance = new BradeTecPresenter(modelProvider.get(), viewProvider.get());
    // The error handler is set only after the constructor returns, so the BradeTecPresenter
    // constructor cannot use it. Keep this step before the return so callers never get a presenter
    // without it.
    BradeTecPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
