/*
 * Dagger factory that assembles an AiWaitingPresenter. get calls the static provideInstance, which
 * constructs the presenter from the current model and view providers and then injects the
 * RxErrorHandler through the generated members injector. Nothing is cached, so each get builds a
 * new presenter and queries all three providers again.
 */
package welnotia;

import com.android.xiu.widget.app.welnotia.wait.AiWaitingPresenter;
import com.android.xiu.widget.app.welnotia.wait.AiWaitingPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AiWaitingPresenter_Factory implements Factory<AiWaitingPresenter> {
  private final Provider<AiWaitingApi> modelProvider;

  private final Provider<AiWaitingView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public AiWaitingPresenter_Factory(Provider<AiWaitingApi> modelProvider,
      Provider<AiWaitingView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static AiWaitingPresenter_Factory create(Provider<AiWaitingApi> modelProvider,
      Provider<AiWaitingView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new AiWaitingPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static AiWaitingPresenter provideInstance(Provider<AiWaitingApi> modelProvider,
      Provider<AiWaitingView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    AiWaitingPresenter instance = new AiWaitingPresenter(modelProvider.get(), viewProvider.get());
    // The handler is assigned through injectMErrorHandler only after the constructor has returned,
    // so it is unset during construction.
    AiWaitingPresenter_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public AiWaitingPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }
}
