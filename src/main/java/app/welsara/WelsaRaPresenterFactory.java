package app.welsara;

import com.android.xiu.widget.app.wallpaper.rank.WelsaRaPresenter;
import com.android.xiu.widget.app.wallpaper.rank.WelsaRaPresenter_MembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new WelsaRaPresenter on every get(); the model, view and error handler each come
 * from their own provider at that moment.
 */
public final class WelsaRaPresenterFactory implements Factory<WelsaRaPresenter> {
  private final Provider<WelsaRaDataApi> modelProvider;

  private final Provider<WelsaRaContractView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public WelsaRaPresenterFactory(Provider<WelsaRaDataApi> modelProvider,
      Provider<WelsaRaContractView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public WelsaRaPresenter get() {
    return newPresenter(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static WelsaRaPresenterFactory create(Provider<WelsaRaDataApi> modelProvider,
      Provider<WelsaRaContractView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new WelsaRaPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * The order matters: the constructor takes the model and view, and the error handler is injected
   * into the finished instance afterwards. Code that runs inside the constructor must not rely on
   * the error handler yet.
   */
  public static WelsaRaPresenter newPresenter(Provider<WelsaRaDataApi> modelProvider,
      Provider<WelsaRaContractView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    WelsaRaPresenter instance = new WelsaRaPresenter(modelProvider.get(), viewProvider.get());
    WelsaRaPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
