package app.welsara;

import com.android.xiu.widget.app.wallpaper.rank.WelsaRaPresenter;
import com.android.xiu.widget.app.wallpaper.rank.WelsaRaPresenter_MembersInjector;

import dh.b_2;
import eh.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new WelsaRaPresenter on every get(); the model, view and error handler each come
 * from their own provider at that moment.
 */
public final class WelsaRaPresenterFactory implements b_2<WelsaRaPresenter> {
  private final a_2<WelsaRaDataApi> modelProvider;

  private final a_2<WelsaRaContractView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public WelsaRaPresenterFactory(a_2<WelsaRaDataApi> modelProvider,
      a_2<WelsaRaContractView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public WelsaRaPresenter get() {
    return newPresenter(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static WelsaRaPresenterFactory create(a_2<WelsaRaDataApi> modelProvider,
      a_2<WelsaRaContractView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    return new WelsaRaPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * The order matters: the constructor takes the model and view, and the error handler is injected
   * into the finished instance afterwards. Code that runs inside the constructor must not rely on
   * the error handler yet.
   */
  public static WelsaRaPresenter newPresenter(a_2<WelsaRaDataApi> modelProvider,
      a_2<WelsaRaContractView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    WelsaRaPresenter instance = new WelsaRaPresenter(modelProvider.get(), viewProvider.get());
    WelsaRaPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
