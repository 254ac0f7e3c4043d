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
  private RepositoryProvider repositoryProvider;

  private eh.a_2<ThemeDetailModel> modelProvider;

  private eh.a_2<ThemeDetailContract.Model> modelContractProvider;

  private eh.a_2<ThemeDetailContract.View> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private eh.a_2<ThemeDetailPresenter> presenterProvider;

  /**
   * Private, so only Builder.build reaches this, and only after both module and appComponent are
   * checked.
   */
  private ThemeDetailComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider is built from ones assigned above it, and presenterProvider
   * comes last because it takes the model contract, view and error handler providers.
   */
  private void initialize(final Builder builder) {
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);
    this.modelProvider =
        dh.a_2.b(ThemeDetailModel_Factory.create(repositoryProvider));
    // Built from builder.module and modelProvider, so modelProvider must already be assigned.
    this.modelContractProvider =
        dh.a_2.b(
            ThemeDetailModelFactory.create(builder.module, modelProvider));
    this.viewProvider =
        dh.a_2.b(ThemeDetailViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        dh.a_2.b(
            ThemeDetailPresenter_Factory.create(
                modelContractProvider, viewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(ThemeDetailActivity activity) {
    injectActivity(activity);
  }

  /**
   * Asks presenterProvider for the presenter on every inject call, and inject does not use the
   * return value.
   */
  private ThemeDetailActivity injectActivity(ThemeDetailActivity instance) {
    com.jess.arms.base.b_2.a(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ThemeDetailModule module;

    private yd.a_2 appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so when both are missing the exception names the module.
     */
    public ThemeDetailInjector build() {
      if (module == null) {
        throw new IllegalStateException(ThemeDetailModule.class.getCanonicalName()
                        + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(yd.a_2.class.getCanonicalName() + " must be set");
      }
      return new ThemeDetailComponent(this);
    }

    /**
     * Calling this again replaces the earlier module.
     */
    public Builder setModule(ThemeDetailModule module) {
      this.module = dh.d_2.a(module);
      return this;
    }

    public Builder setAppComponent(yd.a_2 appComponent) {
      this.appComponent = dh.d_2.a(appComponent);
      return this;
    }
  }

  private static class RepositoryProvider implements eh.a_2<ae.h_2> {
    private final yd.a_2 appComponent;

    RepositoryProvider(yd.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Reads appComponent.h() on each get and stores nothing.
     */
    @Override
    public ae.h_2 get() {
      return dh.d_2.b(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements eh.a_2<RxErrorHandler> {
    private final yd.a_2 appComponent;

    ErrorHandlerProvider(yd.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dh.d_2.b(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
