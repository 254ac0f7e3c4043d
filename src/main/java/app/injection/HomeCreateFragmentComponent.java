/*
 * Builds the presenter for a HomeCreateFragment from an AppComponent and a HomeCreateModule. The
 * repository manager from the AppComponent feeds a HomeCreateModel, which the module turns into a
 * VideoQueryModel. The module also provides the VideoListView, and both go with the RxErrorHandler
 * into the HomeCreatePresenter. inject fetches that presenter and sets it on the fragment.
 */
package app.injection;

import com.android.xiu.widget.app.wallpaper.create.HomeCreateFragment;
import com.android.xiu.widget.app.wallpaper.create.HomeCreateModel;
import com.android.xiu.widget.app.wallpaper.create.HomeCreatePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import createmvp.HomeCreateModelFactory;
import createmvp.HomeCreatePresenterFactory;
import createmvp.VideoListView;
import createmvp.VideoQueryModel;
import app.di.HomeCreateModule;
import app.di.ProvidesHomeCreateViewFactory;
import app.di.ProvidesHomeCreateModelFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeCreateFragmentComponent implements HomeCreateComponent {
  private AppManagerProvider appManagerProvider;

  private Provider<HomeCreateModel> homeCreateModelProvider;

  private Provider<VideoQueryModel> videoQueryModelProvider;

  private Provider<VideoListView> videoListViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<HomeCreatePresenter> presenterProvider;

  private HomeCreateFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependency order: a factory receives each field as it is at that
   * moment, so a provider assigned later would arrive as null.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The DoubleCheck wrappers make each of these values a single instance per component, created
    // on the first get(). Two fragments injected by one component therefore get the same
    // presenter.
    this.homeCreateModelProvider = DoubleCheck.provider(HomeCreateModelFactory.create(appManagerProvider));
    this.videoQueryModelProvider = DoubleCheck.provider(ProvidesHomeCreateModelFactory.create(builder.repositoryModule, homeCreateModelProvider));
    this.videoListViewProvider = DoubleCheck.provider(ProvidesHomeCreateViewFactory.create(builder.repositoryModule));
    // Unwrapped, so every get() calls appComponent.rxErrorHandler() again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(HomeCreatePresenterFactory.create(videoQueryModelProvider, videoListViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(HomeCreateFragment fragment) {
    injectHomeCreateFragment(fragment);
  }

  /**
   * The presenterProvider.get() call here is what first creates the model, view and presenter;
   * later injects reuse them.
   */
  private HomeCreateFragment injectHomeCreateFragment(HomeCreateFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private HomeCreateModule repositoryModule;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Null is refused here with a NullPointerException, so a null field at build time means the
     * setter was never called.
     */
    public Builder setRepositoryModule(HomeCreateModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Checks the module before the AppComponent, so if both are missing the message names
     * HomeCreateModule. Only after both checks pass is the component constructed and its providers
     * wired.
     */
    public HomeCreateComponent build() {
      if (repositoryModule == null) {
        throw new IllegalStateException(HomeCreateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new HomeCreateFragmentComponent(this);
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // A null result from the AppComponent fails here with a NullPointerException carrying this
      // message instead of reaching the presenter.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
