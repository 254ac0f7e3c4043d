/*
 * Dagger factory that assembles a SelectVideoPresenter from three providers. provideInstance calls
 * the model and view providers to construct the presenter, then hands the RxErrorHandler to the
 * generated members injector. The handler is therefore set only after the constructor has run and
 * cannot be used inside it. get builds a fresh presenter on each call, and create is the static
 * entry point for wrapping the providers.
 */
package localvideo;

import com.android.xiu.widget.app.localfile.videoselect.SelectVideoPresenter;
import com.android.xiu.widget.app.localfile.videoselect.SelectVideoPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectVideoPresenter_Factory implements Factory<SelectVideoPresenter> {
  private final Provider<SelectVideoModelApi> modelProvider;

  private final Provider<SelectVideoView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SelectVideoPresenter_Factory(Provider<SelectVideoModelApi> modelProvider,
      Provider<SelectVideoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static SelectVideoPresenter_Factory create(Provider<SelectVideoModelApi> modelProvider,
      Provider<SelectVideoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new SelectVideoPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static SelectVideoPresenter provideInstance(Provider<SelectVideoModelApi> modelProvider,
      Provider<SelectVideoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // Each provider is queried once per new presenter, in the order model, view, error handler.
    SelectVideoPresenter instance = new SelectVideoPresenter(modelProvider.get(), viewProvider.get());
    SelectVideoPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public SelectVideoPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }
}
