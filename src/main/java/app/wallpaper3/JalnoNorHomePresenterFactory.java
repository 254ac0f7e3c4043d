/*
 * Dagger factory for JalnoNorHomePresenter. It draws a model, a view and an RxErrorHandler from
 * three providers, builds the presenter from the first two, then sets the handler through the
 * generated members injector. create() wraps the providers in a factory, while the static
 * provideJalnoNorHomePresenter can be called without one.
 */
package app.wallpaper3;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.android.xiu.widget.app.wallpaper.qr.home.JalnoNorHomePresenter;
import com.android.xiu.widget.app.wallpaper.qr.home.JalnoNorHomePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new JalnoNorHomePresenter on every get(); nothing is cached between calls.
 */
public final class JalnoNorHomePresenterFactory implements Factory<JalnoNorHomePresenter> {
  private final Provider<JalnoNorHomeApi> modelProvider;

  private final Provider<JalnoNorHomeView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public JalnoNorHomePresenterFactory(Provider<JalnoNorHomeApi> modelProvider,
      Provider<JalnoNorHomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public JalnoNorHomePresenter get() {
    return provideJalnoNorHomePresenter(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static JalnoNorHomePresenterFactory create(Provider<JalnoNorHomeApi> modelProvider,
      Provider<JalnoNorHomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new JalnoNorHomePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static JalnoNorHomePresenter provideJalnoNorHomePresenter(
      Provider<JalnoNorHomeApi> modelProvider, Provider<JalnoNorHomeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // The model is requested before the view, in constructor argument order, so both are in place
    // from construction.
    JalnoNorHomePresenter instance = new JalnoNorHomePresenter(modelProvider.get(), viewProvider.get());
    // Member injection runs after the constructor, so the error handler is still unset while the
    // constructor runs.
    JalnoNorHomePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
