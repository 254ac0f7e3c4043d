package app.wallpaper3;

import dh.b_2;
import eh.a_2;

import com.android.xiu.widget.app.wallpaper.qr.home.JalnoNorHomePresenter;
import com.android.xiu.widget.app.wallpaper.qr.home.JalnoNorHomePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new JalnoNorHomePresenter on every get(); nothing is cached between calls.
 */
public final class JalnoNorHomePresenterFactory implements b_2<JalnoNorHomePresenter> {
  private final a_2<JalnoNorHomeApi> modelProvider;

  private final a_2<JalnoNorHomeView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public JalnoNorHomePresenterFactory(a_2<JalnoNorHomeApi> modelProvider,
      a_2<JalnoNorHomeView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public JalnoNorHomePresenter get() {
    return provideJalnoNorHomePresenter(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static JalnoNorHomePresenterFactory create(a_2<JalnoNorHomeApi> modelProvider,
      a_2<JalnoNorHomeView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    return new JalnoNorHomePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * All three get() calls happen for each presenter built, model and view before the error
   * handler.
   */
  public static JalnoNorHomePresenter provideJalnoNorHomePresenter(
      a_2<JalnoNorHomeApi> modelProvider, a_2<JalnoNorHomeView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    JalnoNorHomePresenter instance = new JalnoNorHomePresenter(modelProvider.get(), viewProvider.get());
    // The error handler is set only after the constructor has run, so the constructor must not use
    // it.
    JalnoNorHomePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
