/*
 * Dagger factory for FunnyHomePresenter. It takes the amuse home model and view from their
 * providers and builds the presenter with them, then sets its error handler through the generated
 * members injector. get() goes through the static provideFunnyHomePresenter, which create() users
 * and generated components can also call directly.
 */
package app.funny;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.android.xiu.widget.app.funny.FunnyHomePresenter;
import com.android.xiu.widget.app.funny.FunnyHomePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FunnyHomePresenterFactory implements Factory<FunnyHomePresenter> {
  private final Provider<AmuseHomeApi> modelProvider;

  private final Provider<AmuseHomeView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public FunnyHomePresenterFactory(Provider<AmuseHomeApi> modelProvider,
      Provider<AmuseHomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FunnyHomePresenter get() {
    return provideFunnyHomePresenter(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static FunnyHomePresenterFactory create(Provider<AmuseHomeApi> modelProvider,
      Provider<AmuseHomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new FunnyHomePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static FunnyHomePresenter provideFunnyHomePresenter(Provider<AmuseHomeApi> modelProvider,
      Provider<AmuseHomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // The model is requested before the view, in constructor argument order, and the presenter
    // holds both from construction onward.
    FunnyHomePresenter instance = new FunnyHomePresenter(modelProvider.get(), viewProvider.get());
    // The error handler is injected only after the constructor returns, so code in the constructor
    // cannot rely on it being set.
    FunnyHomePresenter_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
