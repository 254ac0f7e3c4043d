/*
 * Wires a WallpaperGravityFragment's presenter. A WallpaperGravityModel is built on the
 * AppComponent's repository manager, and the WallpaperGravityModule turns it into a
 * WallpaperGravityService. The module also provides the WallpaperGravityView, and these two plus
 * the RxErrorHandler produce the WallpaperGravityPresenter. The Builder must receive both the
 * AppComponent and the module before build.
 */
package app.injection;

import com.android.xiu.widget.app.wallpaper.gravity.WallpaperGravityFragment;
import com.android.xiu.widget.app.wallpaper.gravity.WallpaperGravityModel;
import com.android.xiu.widget.app.wallpaper.gravity.WallpaperGravityPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import wallpaper.gravity.WallpaperGravityModelFactory;
import wallpaper.gravity.WallpaperGravityPresenterFactory;
import wallpaper.gravity.WallpaperGravityService;
import wallpaper.gravity.WallpaperGravityView;
import app.di.WallpaperGravityModule;
import app.di.WallpaperGravityViewFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WallpaperGravityFragmentComponent implements WallpaperGravityComponent {
  private AppManagerProvider appManagerProvider;

  private Provider<WallpaperGravityModel> modelProvider;

  private Provider<WallpaperGravityService> serviceProvider;

  private Provider<WallpaperGravityView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<WallpaperGravityPresenter> presenterProvider;

  private WallpaperGravityFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each factory captures the current field value.
   * The providers stay idle until inject calls get() on the presenter.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(WallpaperGravityModelFactory.create(appManagerProvider));
    // Written fully qualified because the imported wallpaper.gravity factory has the same simple
    // name and is used a line above for the model. This one takes the module and yields the
    // service.
    this.serviceProvider = DoubleCheck.provider(app.di.WallpaperGravityModelFactory.create(builder.repositoryModule, modelProvider));
    this.viewProvider = DoubleCheck.provider(WallpaperGravityViewFactory.create(builder.repositoryModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Each DoubleCheck provider creates its value on the first get() and then returns it, so every
    // inject through this component gets the same presenter.
    this.presenterProvider = DoubleCheck.provider(WallpaperGravityPresenterFactory.create(serviceProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(WallpaperGravityFragment fragment) {
    injectWallpaperGravityFragment(fragment);
  }

  /**
   * Sets mPresenter on the fragment through the BaseFragment injector; inject discards the return
   * value.
   */
  private WallpaperGravityFragment injectWallpaperGravityFragment(WallpaperGravityFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private WallpaperGravityModule repositoryModule;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Null throws a NullPointerException here, so build's null check only catches a setter that
     * was never called.
     */
    public Builder setRepositoryModule(WallpaperGravityModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * The module is checked before the AppComponent, so its name is in the message when both are
     * absent.
     */
    public WallpaperGravityComponent build() {
      if (repositoryModule == null) {
        throw new IllegalStateException(WallpaperGravityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WallpaperGravityFragmentComponent(this);
    }
  }

  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Called on every get() with no caching here; a null from the AppComponent becomes a
      // NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
