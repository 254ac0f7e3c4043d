/*
 * Connects a CategoryListFragment to its CategoryListPresenter. The Builder collects a
 * CategoryListModule and an AppComponent, and build() refuses to finish until both are set.
 * initialize then chains the providers. The presenter is built from a CategoryListApi and a
 * CategoryListView, both taken from the module. The API is made from the module and a
 * CategoryListModel, and the model draws on the app's repository manager. The cached providers
 * mean one component instance hands out one presenter.
 */
package app.injection;

import com.jess.arms.integration.IRepositoryManager;
import app.di.CategoryListRepositoryFactory;
import app.di.CategoryListModule;
import com.android.xiu.widget.app.special.list.CategoryListFragment;
import com.android.xiu.widget.app.special.list.CategoryListModel;
import com.android.xiu.widget.app.special.list.CategoryListPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import special.list.CategoryListApi;
import special.list.CategoryListModelFactory;
import special.list.CategoryListPresenterFactory;
import special.list.CategoryListView;
import com.jess.arms.di.component.AppComponent;

public final class CategoryListComponent implements CategoryListFragmentComponent {
  private AppManagerProvider appManagerProvider;

  private Provider<CategoryListModel> modelProvider;

  private Provider<CategoryListApi> dataSourceProvider;

  private Provider<CategoryListView> helperProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private Provider<CategoryListPresenter> presenterProvider;

  private CategoryListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these steps matters. Each provider is made from fields assigned on earlier lines,
   * so moving a line up would pass a still-null field to a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // DoubleCheck makes the model lazy and cached. It is created on the first get(), and that same
    // instance is returned afterwards for the life of this component.
    this.modelProvider = DoubleCheck.provider(CategoryListModelFactory.create(appManagerProvider));
    // This name is fully qualified because the imported CategoryListPresenterFactory is the
    // special.list class used for the presenter below. This app.di class is a different one that
    // yields the CategoryListApi from the module and the model.
    this.dataSourceProvider = DoubleCheck.provider(app.di.CategoryListPresenterFactory.create(builder.module, modelProvider));
    this.helperProvider = DoubleCheck.provider(CategoryListRepositoryFactory.create(builder.module));
    // Uncached, so every get() reads appComponent.rxErrorHandler() again.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The presenter receives the cached API and view plus the uncached error handler. The
    // DoubleCheck wrapper means it is created only once per component.
    this.presenterProvider = DoubleCheck.provider(CategoryListPresenterFactory.create(dataSourceProvider, helperProvider, errorHandlerProvider));
  }

  private CategoryListFragment injectFragment(CategoryListFragment instance) {
    // build() only wires providers together. The presenter, and the cached objects it depends on,
    // are first requested here, and later injects through the same component receive that same
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(CategoryListFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Both setters must be called before build(). Calling a setter twice keeps the later value.
   */
  public static final class Builder {
    private CategoryListModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * module is checked first, so when neither part is set the message names CategoryListModule.
     */
    public CategoryListFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(CategoryListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CategoryListComponent(this);
    }

    public Builder module(CategoryListModule module) {
      // checkNotNull throws NullPointerException at once, so null never reaches the field. A field
      // that was never set stays null and is rejected by build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Exposes appComponent.repositoryManager() as a Provider with no caching of its own, so each
   * get() asks the AppComponent again.
   */
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // NullPointerException with this message if appComponent.repositoryManager() returns null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses the same adapter shape for appComponent.rxErrorHandler(). A null result throws
   * NullPointerException carrying the message below.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
