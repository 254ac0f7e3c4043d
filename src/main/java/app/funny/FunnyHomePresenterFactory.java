package app.funny;

import dh.b_2;
import eh.a_2;

import com.android.xiu.widget.app.funny.FunnyHomePresenter;
import com.android.xiu.widget.app.funny.FunnyHomePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new FunnyHomePresenter on every get(); nothing is cached between calls.
 */
public final class FunnyHomePresenterFactory implements b_2<FunnyHomePresenter> {
  private final a_2<AmuseHomeApi> modelProvider;

  private final a_2<AmuseHomeView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public FunnyHomePresenterFactory(a_2<AmuseHomeApi> modelProvider,
      a_2<AmuseHomeView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FunnyHomePresenter get() {
    return provideFunnyHomePresenter(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static FunnyHomePresenterFactory create(a_2<AmuseHomeApi> modelProvider,
      a_2<AmuseHomeView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    return new FunnyHomePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * All three get() calls happen for each presenter built.
   */
  public static FunnyHomePresenter provideFunnyHomePresenter(a_2<AmuseHomeApi> modelProvider,
      a_2<AmuseHomeView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    FunnyHomePresenter instance = new FunnyHomePresenter(modelProvider.get(), viewProvider.get());
    // The error handler is set only after the constructor has run, so the constructor must not use
    // it.
    FunnyHomePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
