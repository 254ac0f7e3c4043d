package category2;

import com.android.xiu.widget.app.category.categorylist.DynamicsCategoryPresenter;
import com.android.xiu.widget.app.category.categorylist.DynamicsCategoryPresenter_MembersInjector;

import dh.b_2;
import eh.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DynamicsCategoryPresenterFactory implements b_2<DynamicsCategoryPresenter> {
  private final a_2<CategoryModel2> model;

  private final a_2<CategoryView> view;

  private final a_2<RxErrorHandler> errorHandler;

  public DynamicsCategoryPresenterFactory(a_2<CategoryModel2> model,
      a_2<CategoryView> view, a_2<RxErrorHandler> errorHandler) {
    this.model = model;
    this.view = view;
    this.errorHandler = errorHandler;
  }

  public static DynamicsCategoryPresenterFactory create(a_2<CategoryModel2> model,
      a_2<CategoryView> view, a_2<RxErrorHandler> errorHandler) {
    return new DynamicsCategoryPresenterFactory(model, view, errorHandler);
  }

  /**
   * The error handler is injected only after construction, so the presenter's constructor must not
   * use it. Each call builds a new presenter from fresh model, view and errorHandler values.
   */
  public static DynamicsCategoryPresenter provideInstance(a_2<CategoryModel2> model,
      a_2<CategoryView> view, a_2<RxErrorHandler> errorHandler) {
    DynamicsCategoryPresenter instance = new DynamicsCategoryPresenter(model.get(), view.get());
    DynamicsCategoryPresenter_MembersInjector.injectErrorHandler(instance, errorHandler.get());
    return instance;
  }

  @Override
  public DynamicsCategoryPresenter get() {
    return provideInstance(model, view, errorHandler);
  }
}
