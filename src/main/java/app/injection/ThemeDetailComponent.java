/*
 * Builds a ThemeDetailPresenter and sets it on a ThemeDetailActivity through inject. The Builder
 * takes a ThemeDetailModule and an AppComponent, and build throws unless both are set. The
 * ThemeDetailModule supplies both the contract model and the view. In initialize, the repository
 * manager feeds a ThemeDetailModel, which the module turns into a ThemeDetailContract.Model. The
 * presenter is built from that model, the module's view and the error handler. Every provider
 * except the two app-component adapters is cached, so one component yields one presenter.
 */
package app.injection;

import app.di.ThemeDetailModelFactory;
import app.di.ThemeDetailModule;
import app.di.ThemeDetailViewFactory;
import com.android.xiu.widget.app.themewidget.theme.detail.ThemeDetailActivity;
import com.android.xiu.widget.app.themewidget.theme.detail.ThemeDetailContract;
import com.android.xiu.widget.app.themewidget.theme.detail.ThemeDetailModel;
import com.android.xiu.widget.app.themewidget.theme.detail.ThemeDetailModel_Factory;
import com.android.xiu.widget.app.themewidget.theme.detail.ThemeDetailPresenter;
import com.android.xiu.widget.app.themewidget.theme.detail.ThemeDetailPresenter_Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ThemeDetail 详情页
 */
public final class ThemeDetailComponent implements ThemeDetailInjector {
  /**
   * Source of the repository manager for the model factory. It reads the app component on each
   * get.
   */
  private RepositoryProvider repositoryProvider;

  /**
   * Holds the concrete model, which only feeds modelContractProvider below.
   */
  private javax.inject.Provider<ThemeDetailModel> modelProvider;

  /**
   * Holds the model as the contract type the presenter factory expects, obtained from the module
   * and the concrete model.
   */
  private javax.inject.Provider<ThemeDetailContract.Model> modelContractProvider;

  private javax.inject.Provider<ThemeDetailContract.View> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private javax.inject.Provider<ThemeDetailPresenter> presenterProvider;

  private ThemeDetailComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lines run in dependency order, because each factory takes provider fields assigned earlier.
   * Reordering would hand a null field to a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(ThemeDetailModel_Factory.create(repositoryProvider));
    // Gets builder.module, which build has already checked is non-null, plus the cached concrete
    // model.
    this.modelContractProvider =
        dagger.internal.DoubleCheck.provider(
            ThemeDetailModelFactory.create(builder.module, modelProvider));
    // The view also comes from the module and is cached, so every get returns one view.
    this.viewProvider =
        dagger.internal.DoubleCheck.provider(ThemeDetailViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // The presenter receives the contract model, not the concrete one, along with the view and the
    // error handler.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            ThemeDetailPresenter_Factory.create(
                modelContractProvider, viewProvider, errorHandlerProvider));
  }

  /**
   * Two activities injected from one component receive the same presenter, because
   * presenterProvider keeps its first value.
   */
  @Override
  public void inject(ThemeDetailActivity activity) {
    injectActivity(activity);
  }

  private ThemeDetailActivity injectActivity(ThemeDetailActivity instance) {
    // The first get runs the presenter factory, and later calls reuse that presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so builder() is the only way to get one.
   */
  public static final class Builder {
    private ThemeDetailModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before appComponent, so with neither set the message names
     * ThemeDetailModule.
     */
    public ThemeDetailInjector build() {
      if (module == null) {
        throw new IllegalStateException(ThemeDetailModule.class.getCanonicalName()
                        + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ThemeDetailComponent(this);
    }

    /**
     * Throws NullPointerException on null at once, so build only fails for a module never set.
     */
    public Builder setModule(ThemeDetailModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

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
     * Reads appComponent.repositoryManager() on each get and stores nothing.
     */
    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts appComponent.rxErrorHandler() to a Provider and keeps no value. A null result throws
   * NullPointerException.
   */
  private static class ErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
