/*
 * Supplies DynamicsCategoryPresenter instances. provideInstance builds the presenter from the
 * model and view providers, then sets its RxErrorHandler through the members injector. get()
 * delegates to provideInstance, so each call creates a fresh presenter.
 */
package category2;

import com.android.xiu.widget.app.category.categorylist.DynamicsCategoryPresenter;
import com.android.xiu.widget.app.category.categorylist.DynamicsCategoryPresenter_MembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DynamicsCategoryPresenterFactory implements Factory<DynamicsCategoryPresenter> {
  private final Provider<DynamicsCategoryApi> model;

  private final Provider<CategoryView> view;

  private final Provider<RxErrorHandler> errorHandler;

  public DynamicsCategoryPresenterFactory(Provider<DynamicsCategoryApi> model,
      Provider<CategoryView> view, Provider<RxErrorHandler> errorHandler) {
    this.model = model;
    this.view = view;
    this.errorHandler = errorHandler;
  }

  public static DynamicsCategoryPresenterFactory create(Provider<DynamicsCategoryApi> model,
      Provider<CategoryView> view, Provider<RxErrorHandler> errorHandler) {
    return new DynamicsCategoryPresenterFactory(model, view, errorHandler);
  }

  public static DynamicsCategoryPresenter provideInstance(Provider<DynamicsCategoryApi> model,
      Provider<CategoryView> view, Provider<RxErrorHandler> errorHandler) {
    DynamicsCategoryPresenter instance = new DynamicsCategoryPresenter(model.get(), view.get());
    // The error handler is set only after construction, so it is not yet available inside the
    // presenter's constructor.
    DynamicsCategoryPresenter_MembersInjector.injectErrorHandler(instance, errorHandler.get());
    return instance;
  }

  @Override
  public DynamicsCategoryPresenter get() {
    return provideInstance(model, view, errorHandler);
  }
}
