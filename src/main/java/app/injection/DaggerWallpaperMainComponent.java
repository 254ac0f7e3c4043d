package app.injection;

import com.jess.arms.integration.IRepositoryManager;
import app.di.WallpaperMainModule;
import app.di.WallpaperMainViewFactory;
import app.wallpaper2.WallpaperMainModelFactory;
import app.wallpaper2.WallpaperMainPresenterFactory;
import app.wallpaper2.WallpaperMainService;
import app.wallpaper2.WallpaperMainView;
import com.android.xiu.widget.app.wallpaper.main.WallpaperMainFragment;
import com.android.xiu.widget.app.wallpaper.main.WallpaperMainModel;
import com.android.xiu.widget.app.wallpaper.main.WallpaperMainPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;

/**
 * Provides WallpaperMainFragment's presenter. Model, service, view and presenter are each cached
 * by DoubleCheck, so they are built at most once per component instance; a freshly built component
 * starts with new ones.
 */
public final class DaggerWallpaperMainComponent implements WallpaperMainComponent {
  private AppManagerProvider appManagerProvider;

  private Provider<WallpaperMainModel> modelProvider;

  private Provider<WallpaperMainService> dataSourceProvider;

  private Provider<WallpaperMainView> helperProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private Provider<WallpaperMainPresenter> presenterProvider;

  private DaggerWallpaperMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(WallpaperMainModelFactory.create(appManagerProvider));
    this.dataSourceProvider = DoubleCheck.provider(app.di.WallpaperMainModelFactory.create(builder.module, modelProvider));
    this.helperProvider = DoubleCheck.provider(WallpaperMainViewFactory.create(builder.module));
    // Not wrapped in DoubleCheck, so appComponent.rxErrorHandler() is called on each get().
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(WallpaperMainPresenterFactory.create(dataSourceProvider, helperProvider, errorHandlerProvider));
  }

  private WallpaperMainFragment injectFragment(WallpaperMainFragment instance) {
    // Repeated inject calls on one component hand out the same presenter instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(WallpaperMainFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private WallpaperMainModule module;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if either setter was skipped; module is checked first.
     */
    public WallpaperMainComponent build() {
      if (module == null) {
        throw new IllegalStateException(WallpaperMainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWallpaperMainComponent(this);
    }

    public Builder module(WallpaperMainModule module) {
      // Null fails here with NullPointerException rather than at build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null from appComponent.repositoryManager() into an immediate NullPointerException carrying this
      // message.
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
