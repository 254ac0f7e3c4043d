/*
 * Creates TemplateOperationPresenter instances for Dagger from three providers. The model and view
 * go to the constructor, and the RxErrorHandler is then set through the presenter's separate
 * injector class. get and the static provideInstance share the same path, so each call yields a
 * new presenter and reads every provider once.
 */
package app.template;

import com.android.xiu.widget.app.create.recommend.operation.TemplateOperationPresenter;
import com.android.xiu.widget.app.create.recommend.operation.TemplateOperationPresenter_RxErrorHandlerInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TemplateOperationPresenterFactory implements Factory<TemplateOperationPresenter> {
  /**
   * The service interface is supplied as the presenter's model, so any TemplateOperationService
   * implementation can back it.
   */
  private final Provider<TemplateOperationService> modelProvider;

  private final Provider<TemplateOperationView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public TemplateOperationPresenterFactory(
      Provider<TemplateOperationService> modelProvider,
      Provider<TemplateOperationView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static TemplateOperationPresenterFactory create(
      Provider<TemplateOperationService> modelProvider,
      Provider<TemplateOperationView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new TemplateOperationPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Construction comes before error-handler injection, so the presenter's constructor runs without
   * an error handler.
   */
  public static TemplateOperationPresenter provideInstance(
      Provider<TemplateOperationService> modelProvider,
      Provider<TemplateOperationView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    TemplateOperationPresenter instance = new TemplateOperationPresenter(modelProvider.get(), viewProvider.get());
    TemplateOperationPresenter_RxErrorHandlerInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public TemplateOperationPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }
}
