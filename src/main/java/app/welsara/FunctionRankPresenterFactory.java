package app.welsara;

import com.android.xiu.widget.app.wallpaper.rank.FunctionRankPresenter;
import com.android.xiu.widget.app.wallpaper.rank.FunctionRankPresenter_MembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new FunctionRankPresenter on every get(); the model, view and error handler each come
 * from their own provider at that moment.
 */
public final class FunctionRankPresenterFactory implements Factory<FunctionRankPresenter> {
  private final Provider<FunctionRankDataApi> modelProvider;

  private final Provider<FunctionRankContractView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public FunctionRankPresenterFactory(Provider<FunctionRankDataApi> modelProvider,
      Provider<FunctionRankContractView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FunctionRankPresenter get() {
    return newPresenter(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static FunctionRankPresenterFactory create(Provider<FunctionRankDataApi> modelProvider,
      Provider<FunctionRankContractView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new FunctionRankPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * The order matters: the constructor takes the model and view, and the error handler is injected
   * into the finished instance afterwards. Code that runs inside the constructor must not rely on
   * the error handler yet.
   */
  public static FunctionRankPresenter newPresenter(Provider<FunctionRankDataApi> modelProvider,
      Provider<FunctionRankContractView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    FunctionRankPresenter instance = new FunctionRankPresenter(modelProvider.get(), viewProvider.get());
    FunctionRankPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
