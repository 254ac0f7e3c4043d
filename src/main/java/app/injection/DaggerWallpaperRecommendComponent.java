/*
 * Wires WallpaperRecommendFragment to a WallpaperHomePresenter through a chain of providers set up
 * once in initialize(). The AppComponent supplies the repository manager and error handler on
 * demand. The WallpaperHomeModule supplies the WallpaperHomeApi source, built over the cached
 * WallpaperHomeModel, and the WallpaperHomeView, and the presenter factory combines the source,
 * the view and the error handler. Each DoubleCheck-wrapped value is created on its first get() and
 * reused afterwards, so every inject() on one component shares the graph.
 */
package app.injection;

import app.di.WallpaperHomeModule;
import app.di.WallpaperHomeViewFactory;
import com.jess.arms.integration.IRepositoryManager;
import com.android.xiu.widget.app.wallpaper.home.WallpaperRecommendFragment;
import com.android.xiu.widget.app.wallpaper.home.WallpaperHomeModel;
import com.android.xiu.widget.app.wallpaper.home.WallpaperHomePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import wallpaperhome.WallpaperHomeApi;
import wallpaperhome.WallpaperHomeModelFactory;
import wallpaperhome.WallpaperHomePresenterFactory;
import wallpaperhome.WallpaperHomeView;
import com.jess.arms.di.component.AppComponent;

/**
 * Wires the presenter for WallpaperRecommendFragment from an AppComponent and a WallpaperHomeModule.
 * Instances come only from Builder.build().
 */
public final class DaggerWallpaperRecommendComponent implements WallpaperRecommendComponent {
    private AppConfigProvider appConfigProvider;
    /**
     * Cached model. The data source factory below takes this provider, so it must be assigned
     * first.
     */
    private Provider<WallpaperHomeModel> wallpaperHomeModelProvider;
    /**
     * Cached WallpaperHomeApi built from the module and the model provider.
     */
    private Provider<WallpaperHomeApi> dataSourceProvider;
    /**
     * Cached WallpaperHomeView taken from the module alone, and passed to the presenter factory as
     * its second argument.
     */
    private Provider<WallpaperHomeView> repositoryProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private Provider<WallpaperHomePresenter> presenterProvider;

    private DaggerWallpaperRecommendComponent(Builder builder) {
        initialize(builder);

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Steps run top to bottom because each create() captures the fields as they are at that
     * moment. Swapping a line with one of its inputs would give that factory null instead of a
     * provider.
     */
    private void initialize(final Builder builder) {
        this.appConfigProvider = new AppConfigProvider(builder.appComponent);
        this.wallpaperHomeModelProvider = DoubleCheck
                .provider(WallpaperHomeModelFactory.create(appConfigProvider));
        // The prefix selects the app.di class, because by import the simple name
        // WallpaperHomeModelFactory refers to the wallpaperhome class used for the model just
        // above.
        this.dataSourceProvider = DoubleCheck
                .provider(app.di.WallpaperHomeModelFactory.create(builder.module, wallpaperHomeModelProvider));
        this.repositoryProvider = DoubleCheck.provider(WallpaperHomeViewFactory.create(builder.module));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.presenterProvider = DoubleCheck
                .provider(WallpaperHomePresenterFactory.create(dataSourceProvider, repositoryProvider, errorHandlerProvider));
    }

    /**
     * The first call builds the whole chain through presenterProvider. Later calls on the same
     * component reuse that presenter, so two fragments injected here end up sharing it.
     */
    private WallpaperRecommendFragment injectFragment(WallpaperRecommendFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
        return fragment;
    }

    @Override
    public void inject(WallpaperRecommendFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Both values are required. module() and appComponent() throw NullPointerException on null at
     * once, and build() throws IllegalStateException if either setter was skipped, checking the
     * module first.
     */
    public static final class Builder {
        private WallpaperHomeModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder module(WallpaperHomeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Returns a separate component on every call, each with its own cached presenter and
         * chain.
         */
        public WallpaperRecommendComponent build() {
            if (module == null) {
                throw new IllegalStateException(WallpaperHomeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWallpaperRecommendComponent(this);
        }
    }

    /**
     * Supplies the IRepositoryManager by querying AppComponent on every get(); a null result fails
     * with the message.
     */
    private static class AppConfigProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        AppConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Uncached adapter over rxErrorHandler(). A null return throws NullPointerException with the
     * message.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
