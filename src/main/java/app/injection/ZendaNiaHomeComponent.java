package app.injection;

import app.zendania.ZendaNiaHomeModel2;
import app.zendania.ZendaNiaHomeModelFactory;
import app.zendania.ZendaNiaHomePresenterFactory;
import app.zendania.ZendaNiaHomeView;
import app.di.ZendaNiaHomeModule;
import app.di.ZendaNiaHomeProvideModelFactory;
import app.di.ZendaNiaHomeProvideViewFactory;
import com.android.xiu.widget.app.wallpaper.cp.home.ZendaNiaHomeFragment;
import com.android.xiu.widget.app.wallpaper.cp.home.ZendaNiaHomeModel;
import com.android.xiu.widget.app.wallpaper.cp.home.ZendaNiaHomePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZendaNiaHomeComponent implements ZendaNiaHomeInjector {
  private RepositoryProvider repositoryProvider;

  private eh.a_2<ZendaNiaHomeModel> modelProvider;

  private eh.a_2<ZendaNiaHomeModel2> modelContractProvider;

  private eh.a_2<ZendaNiaHomeView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private eh.a_2<ZendaNiaHomePresenter> presenterProvider;

  /**
   * Private, so only Builder.build calls it, after both builder fields are checked.
   */
  private ZendaNiaHomeComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Every provider is created from ones assigned above it, and
   * presenterProvider is last since it takes the model, view and error handler providers.
   */
  private void initialize(final Builder builder) {
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);
    this.modelProvider =
        dh.a_2.b(ZendaNiaHomeModelFactory.create(repositoryProvider));
    // Takes both the module and modelProvider, so it must follow the modelProvider assignment.
    this.modelContractProvider =
        dh.a_2.b(ZendaNiaHomeProvideModelFactory.create(builder.module, modelProvider));
    this.viewProvider =
        dh.a_2.b(ZendaNiaHomeProvideViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        dh.a_2.b(
            ZendaNiaHomePresenterFactory.create(
                modelContractProvider, viewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(ZendaNiaHomeFragment fragment) {
    this.injectFragment(fragment);
  }

  /**
   * Fetches a presenter from presenterProvider on each inject call, and inject ignores the
   * returned instance.
   */
  private ZendaNiaHomeFragment injectFragment(ZendaNiaHomeFragment instance) {
    com.jess.arms.base.c_2.a(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ZendaNiaHomeModule module;

    private yd.a_2 appComponent;

    private Builder() {}

    public ZendaNiaHomeInjector build() {

      // The module check runs first, so with both unset the message names the module.
      if (module == null) {
        throw new IllegalStateException(ZendaNiaHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(yd.a_2.class.getCanonicalName() + " must be set");
      }
      return new ZendaNiaHomeComponent(this);
    }

    /**
     * A second call overwrites the earlier module.
     */
    public Builder setModule(ZendaNiaHomeModule module) {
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
     * Calls appComponent.h() on each get and keeps no value.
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

    /**
     * Calls appComponent.e() on each get and keeps no value.
     */
    @Override
    public RxErrorHandler get() {
      return dh.d_2.b(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
