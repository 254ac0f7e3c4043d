package app.injection;

import app.di.WallpaperSpecialItemFactory;
import app.di.WallpaperSpecialModule;
import app.di.WallpaperSpecialProvideViewFactory;
import com.android.xiu.widget.app.wallpaper.special.WallpaperSpecialFragment;
import com.android.xiu.widget.app.wallpaper.special.WallpaperSpecialModel;
import com.android.xiu.widget.app.wallpaper.special.WallpaperSpecialPresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import ixneren.IxneRenModel;
import ixneren.IxneRenView;
import ixneren.WallpaperSpecialModel_Factory;
import ixneren.WallpaperSpecialPresenter_Factory;

public final class WallpaperSpecialComponent implements WallpaperSpecialInjector {
  private RepositoryProvider repositoryProvider;

  private eh.a_2<WallpaperSpecialModel> modelProvider;

  private eh.a_2<IxneRenModel> modelContractProvider;

  private eh.a_2<IxneRenView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private eh.a_2<WallpaperSpecialPresenter> presenterProvider;

  /**
   * Only Builder.build reaches this, after both module and appComponent are checked.
   */
  private WallpaperSpecialComponent(Builder builder) {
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
        dh.a_2.b(WallpaperSpecialModel_Factory.create(repositoryProvider));
    // Built from builder.module and modelProvider, so modelProvider must already be assigned.
    this.modelContractProvider =
        dh.a_2.b(WallpaperSpecialItemFactory.create(builder.module, modelProvider));
    this.viewProvider =
        dh.a_2.b(WallpaperSpecialProvideViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        dh.a_2.b(
            WallpaperSpecialPresenter_Factory.create(
                modelContractProvider, viewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(WallpaperSpecialFragment fragment) {
    this.injectFragment(fragment);
  }

  /**
   * Requests a presenter from presenterProvider on each inject call, and inject ignores the return
   * value.
   */
  private WallpaperSpecialFragment injectFragment(WallpaperSpecialFragment instance) {
    com.jess.arms.base.c_2.a(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private WallpaperSpecialModule module;

    private yd.a_2 appComponent;

    private Builder() {}

    /**
     * The module check comes first, so with both unset the exception names the module.
     */
    public WallpaperSpecialInjector build() {

      if (module == null) {
        throw new IllegalStateException(WallpaperSpecialModule.class.getCanonicalName()
          + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(yd.a_2.class.getCanonicalName() + " must be set");
      }
      return new WallpaperSpecialComponent(this);
    }

    /**
     * A later call replaces the module set before.
     */
    public Builder setModule(WallpaperSpecialModule module) {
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
     * Calls appComponent.h() on each get and stores nothing.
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
     * Calls appComponent.e() on each get and stores nothing.
     */
    @Override
    public RxErrorHandler get() {
      return dh.d_2.b(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
