/*
 * Builds a ZendaNiaHomePresenter and sets it on a ZendaNiaHomeFragment through inject. The Builder
 * takes a ZendaNiaHomeModule and an AppComponent, and build throws unless both are set. initialize
 * links the providers: the repository manager feeds a ZendaNiaHomeModel, which the module turns
 * into a ZendaNiaHomeApi. The module also supplies the ZendaNiaHomeView. The presenter is built
 * from that api, the view and the error handler. Every provider except the two app-component
 * adapters is cached, so one component shares one presenter among all fragments it injects.
 */
package app.injection;

import app.zendania.ZendaNiaHomeApi;
import app.zendania.ZendaNiaHomeModelFactory;
import app.zendania.ZendaNiaHomePresenterFactory;
import app.zendania.ZendaNiaHomeView;
import app.di.ZendaNiaHomeModule;
import app.di.ProvidesZendaNiaHomeModelFactory;
import app.di.ProvidesZendaNiaHomeViewFactory;
import com.android.xiu.widget.app.wallpaper.cp.home.ZendaNiaHomeFragment;
import com.android.xiu.widget.app.wallpaper.cp.home.ZendaNiaHomeModel;
import com.android.xiu.widget.app.wallpaper.cp.home.ZendaNiaHomePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZendaNiaHomeComponent implements ZendaNiaHomeInjector {
  /**
   * Source of the repository manager for the model factory. It reads the app component on each
   * get.
   */
  private RepositoryProvider repositoryProvider;

  /**
   * Holds the concrete ZendaNiaHomeModel, used only to build modelContractProvider.
   */
  private javax.inject.Provider<ZendaNiaHomeModel> modelProvider;

  /**
   * Holds the ZendaNiaHomeApi the presenter factory takes, produced from the module and the
   * concrete model.
   */
  private javax.inject.Provider<ZendaNiaHomeApi> modelContractProvider;

  /**
   * Holds the ZendaNiaHomeView supplied by the module.
   */
  private javax.inject.Provider<ZendaNiaHomeView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private javax.inject.Provider<ZendaNiaHomePresenter> presenterProvider;

  private ZendaNiaHomeComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line needs provider fields assigned on earlier lines, so the order is fixed; moving a
   * line up would pass null.
   */
  private void initialize(final Builder builder) {
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(ZendaNiaHomeModelFactory.create(repositoryProvider));
    // Uses builder.module, which build has already checked is non-null, and the cached concrete
    // model.
    this.modelContractProvider =
        dagger.internal.DoubleCheck.provider(ProvidesZendaNiaHomeModelFactory.create(builder.module, modelProvider));
    // The view is cached, so every get returns the same view.
    this.viewProvider =
        dagger.internal.DoubleCheck.provider(ProvidesZendaNiaHomeViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // The presenter gets the ZendaNiaHomeApi, not the concrete model, plus the view and the error
    // handler.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            ZendaNiaHomePresenterFactory.create(
                modelContractProvider, viewProvider, errorHandlerProvider));
  }

  /**
   * Two fragments injected from one component share a presenter, since presenterProvider keeps its
   * first value.
   */
  @Override
  public void inject(ZendaNiaHomeFragment fragment) {
    this.injectFragment(fragment);
  }

  private ZendaNiaHomeFragment injectFragment(ZendaNiaHomeFragment instance) {
    // The first get runs the presenter factory, and later calls return that same presenter.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so builder() is the only source of instances.
   */
  public static final class Builder {
    private ZendaNiaHomeModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before appComponent, so with neither set the message names
     * ZendaNiaHomeModule.
     */
    public ZendaNiaHomeInjector build() {

      if (module == null) {
        throw new IllegalStateException(ZendaNiaHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ZendaNiaHomeComponent(this);
    }

    /**
     * Throws NullPointerException on null at once, so build only fails for a module never set.
     */
    public Builder setModule(ZendaNiaHomeModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws NullPointerException on null at once, before build runs.
     */
    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Calls appComponent.repositoryManager() on each get and keeps no value.
     */
    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Calls appComponent.rxErrorHandler() on each get and keeps no value.
     */
    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
