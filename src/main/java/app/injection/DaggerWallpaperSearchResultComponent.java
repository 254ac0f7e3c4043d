/*
 * Builds and injects the presenter of a WallpaperSearchResultFragment from a
 * WallpaperSearchResultModule and an AppComponent. The caller sets both on the Builder, and build
 * wires providers in dependency order. The AppComponent's repository manager feeds the model, and
 * a factory taking the module and the model yields a SearchResultDataSource. Another taking only
 * the module yields the SearchResultView. Those two plus the RxErrorHandler yield the presenter.
 * Factory-made objects are wrapped in DoubleCheck, so each exists once per component no matter how
 * often inject runs.
 */
package app.injection;

import app.di.WallpaperSearchDelegateFactory;
import app.di.WallpaperSearchResultItemFactory;
import app.di.WallpaperSearchResultModule;
import app.wallpaper.search.SearchResultDataSource;
import app.wallpaper.search.SearchResultView;
import app.wallpaper.search.WallpaperSearchResultModel_Factory;
import app.wallpaper.search.WallpaperSearchResultPresenter_Factory;

import com.android.xiu.widget.app.search.result.WallpaperSearchResultFragment;
import com.android.xiu.widget.app.search.result.WallpaperSearchResultModel;
import com.android.xiu.widget.app.search.result.WallpaperSearchResultPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerWallpaperSearchResultComponent implements WallpaperSearchResultInjector {
  // Forwards to the AppComponent on every get; caching happens only in the DoubleCheck wrappers
  // below.
  private RepositoryManagerProvider repositoryManagerProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<WallpaperSearchResultModel> modelProvider;

  private Provider<SearchResultDataSource> contractModelProvider;

  private Provider<SearchResultView> contractViewProvider;

  private Provider<WallpaperSearchResultPresenter> presenterProvider;

  private DaggerWallpaperSearchResultComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // Set after repositoryManagerProvider because the factory receives that field's value now;
    // swapping the lines would pass null.
    this.modelProvider = DoubleCheck.provider(WallpaperSearchResultModel_Factory.create(repositoryManagerProvider));
    // The data source depends on both the module and the cached model, so all of its callers see
    // one model.
    this.contractModelProvider = DoubleCheck.provider(WallpaperSearchResultItemFactory.create(builder.module, modelProvider));
    // Supplies the SearchResultView, the type of contractViewProvider, from the module alone.
    this.contractViewProvider = DoubleCheck.provider(WallpaperSearchDelegateFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // Last, because it consumes the three providers assigned above.
    this.presenterProvider = DoubleCheck.provider(WallpaperSearchResultPresenter_Factory.create(contractModelProvider, contractViewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(WallpaperSearchResultFragment wallpaperSearchResultFragment) {
    injectFragment(wallpaperSearchResultFragment);
  }

  private WallpaperSearchResultFragment injectFragment(WallpaperSearchResultFragment instance) {
    // The first get creates the model, data source, view and presenter in turn; later injects on
    // this component receive the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private WallpaperSearchResultModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module first, then the AppComponent; a missing one throws IllegalStateException
     * naming its type.
     */
    public WallpaperSearchResultInjector build() {
      if (module == null) {
        throw new IllegalStateException(WallpaperSearchResultModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWallpaperSearchResultComponent(this);
    }

    public Builder module(WallpaperSearchResultModule module) {
      // A null argument fails here with NullPointerException, so build only catches a setter that
      // was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message when the accessor returns null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Not cached, so each get asks the AppComponent again.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
