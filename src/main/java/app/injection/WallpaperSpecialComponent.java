/*
 * Builds a WallpaperSpecialPresenter and sets it on a WallpaperSpecialFragment through inject. The
 * Builder takes a WallpaperSpecialModule and an AppComponent, and build throws unless both are
 * set. initialize links the providers: the repository manager feeds a WallpaperSpecialModel, which
 * the module turns into a ColumnTabModel. The module also supplies the ColumnTabView. The
 * presenter comes from that model, the view and the error handler. Every provider except the two
 * app-component adapters is cached, so each fragment injected by one component gets the same
 * presenter.
 */
package app.injection;

import app.di.WallpaperSpecialItemFactory;
import app.di.WallpaperSpecialModule;
import app.di.ProvidesColumnTabViewFactory;
import com.android.xiu.widget.app.wallpaper.special.WallpaperSpecialFragment;
import com.android.xiu.widget.app.wallpaper.special.WallpaperSpecialModel;
import com.android.xiu.widget.app.wallpaper.special.WallpaperSpecialPresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import ixneren.ColumnTabModel;
import ixneren.ColumnTabView;
import ixneren.WallpaperSpecialModel_Factory;
import ixneren.WallpaperSpecialPresenter_Factory;

public final class WallpaperSpecialComponent implements WallpaperSpecialInjector {
  /**
   * Source of the repository manager for the model factory. It calls the app component on each
   * get.
   */
  private RepositoryProvider repositoryProvider;

  /**
   * Holds the concrete WallpaperSpecialModel, which only feeds modelContractProvider.
   */
  private javax.inject.Provider<WallpaperSpecialModel> modelProvider;

  /**
   * Holds the ColumnTabModel the presenter factory takes, obtained from the module and the
   * concrete model.
   */
  private javax.inject.Provider<ColumnTabModel> modelContractProvider;

  /**
   * Holds the ColumnTabView, supplied by the module.
   */
  private javax.inject.Provider<ColumnTabView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private javax.inject.Provider<WallpaperSpecialPresenter> presenterProvider;

  private WallpaperSpecialComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order is required: each factory receives provider fields set earlier, and moving one line
   * up would give it null.
   */
  private void initialize(final Builder builder) {
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(WallpaperSpecialModel_Factory.create(repositoryProvider));
    // Takes builder.module, which build has already checked is non-null, plus the cached concrete
    // model.
    this.modelContractProvider =
        dagger.internal.DoubleCheck.provider(WallpaperSpecialItemFactory.create(builder.module, modelProvider));
    // The view is cached, so repeated gets return one view object.
    this.viewProvider =
        dagger.internal.DoubleCheck.provider(ProvidesColumnTabViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // The presenter takes the ColumnTabModel, not the concrete model, along with the view and the
    // error handler.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            WallpaperSpecialPresenter_Factory.create(
                modelContractProvider, viewProvider, errorHandlerProvider));
  }

  /**
   * Injecting fragments A and B from one component gives both the same presenter, since
   * presenterProvider keeps its first value.
   */
  @Override
  public void inject(WallpaperSpecialFragment fragment) {
    this.injectFragment(fragment);
  }

  private WallpaperSpecialFragment injectFragment(WallpaperSpecialFragment instance) {
    // The first get runs the presenter factory, and later calls reuse its result.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so instances only come from builder().
   */
  public static final class Builder {
    private WallpaperSpecialModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before appComponent, so with neither set the message names
     * WallpaperSpecialModule.
     */
    public WallpaperSpecialInjector build() {

      if (module == null) {
        throw new IllegalStateException(WallpaperSpecialModule.class.getCanonicalName()
          + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WallpaperSpecialComponent(this);
    }

    /**
     * Throws NullPointerException on null immediately, so build only fails for a module never set.
     */
    public Builder setModule(WallpaperSpecialModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws NullPointerException on null immediately, rather than at build.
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
     * Calls appComponent.repositoryManager() on each get and stores nothing.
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
     * Calls appComponent.rxErrorHandler() on each get and stores nothing.
     */
    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
