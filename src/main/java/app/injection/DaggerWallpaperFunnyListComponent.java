/*
 * Builds the injection graph for WallpaperFunnyListFragment from a WallpaperFunnyModule and an
 * AppComponent. Three adapters turn AppComponent methods into providers for the repository
 * manager, Gson and Application, and all three feed the model factory. The module then exposes the
 * model as a FunnyListDataSource provider and supplies a FunnyListView provider of its own. The
 * presenter combines the data source, the view and the AppComponent's error handler. The model,
 * data source, view and presenter are each memoized, so a component creates them at most once, on
 * the first inject. Every fragment injected through that component then shares them.
 */
package app.injection;

import android.app.Application;

import com.android.xiu.widget.app.wallpaper.recommend.WallpaperFunnyListFragment;
import com.android.xiu.widget.app.wallpaper.recommend.WallpaperFunnyListModel;
import com.android.xiu.widget.app.wallpaper.recommend.WallpaperFunnyListPresenter;
import com.google.gson.Gson;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import app.di.WallpaperFunnyModule;
import app.di.WallpaperFunnyPresenterFactory;
import app.di.WallpaperFunnyRepositoryFactory;
import app.wallpaper.funny.FunnyListDataSource;
import app.wallpaper.funny.FunnyListView;
import app.wallpaper.funny.WallpaperFunnyListModel_Factory;
import app.wallpaper.funny.WallpaperFunnyListPresenter_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerWallpaperFunnyListComponent implements WallpaperFunnyListComponent {
    /**
     * Memoized model built by WallpaperFunnyListModel_Factory.
     */
    private Provider<WallpaperFunnyListModel> wallpaperFunnyListModelProvider;
    /**
     * Produced by WallpaperFunnyPresenterFactory from the module and the model provider.
     */
    private Provider<FunnyListDataSource> dataStoreProvider;
    /**
     * Produced by WallpaperFunnyRepositoryFactory from the module alone.
     */
    private Provider<FunnyListView> remoteSourceProvider;
    private Provider<WallpaperFunnyListPresenter> presenterProvider;
    /**
     * Adapter providers hold the AppComponent and delegate on each get() without caching.
     */
    private ApplicationProvider applicationProvider;
    private AppManagerProvider appManagerProvider;
    private GsonProvider gsonProvider;
    private ErrorHandlerProvider errorHandlerProvider;

    private DaggerWallpaperFunnyListComponent(DaggerWallpaperFunnyListComponentBuilder builder) {
        initialize(builder);
    }

    public static DaggerWallpaperFunnyListComponentBuilder builder() {
        return new DaggerWallpaperFunnyListComponentBuilder();
    }

    /**
     * Order is dictated by the factories, which capture provider references when called. The
     * adapters go first, then the model that uses them, then the two module providers, then the
     * error handler, and the presenter last. If a line moved above the line that assigns one of
     * its inputs, the factory would capture null and fail only later, when get() runs.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DaggerWallpaperFunnyListComponentBuilder builder) {
        this.appManagerProvider =
                new AppManagerProvider(DaggerWallpaperFunnyListComponentBuilder.getAppComponent(builder));
        this.gsonProvider =
                new GsonProvider(DaggerWallpaperFunnyListComponentBuilder.getAppComponent(builder));
        this.applicationProvider =
                new ApplicationProvider(DaggerWallpaperFunnyListComponentBuilder.getAppComponent(builder));
        // Wrapping in DoubleCheck ensures the data-source provider and anything else downstream
        // see one shared model.
        this.wallpaperFunnyListModelProvider =
                DoubleCheck.provider(
                        WallpaperFunnyListModel_Factory.create(
                                appManagerProvider, gsonProvider, applicationProvider));
        this.dataStoreProvider =
                DoubleCheck.provider(
                        WallpaperFunnyPresenterFactory.create(
                                DaggerWallpaperFunnyListComponentBuilder.getWallpaperFunnyListModule(builder),
                                wallpaperFunnyListModelProvider));
        this.remoteSourceProvider =
                DoubleCheck.provider(
                        WallpaperFunnyRepositoryFactory.create(
                                DaggerWallpaperFunnyListComponentBuilder.getWallpaperFunnyListModule(builder)));
        this.errorHandlerProvider =
                new ErrorHandlerProvider(DaggerWallpaperFunnyListComponentBuilder.getAppComponent(builder));
        // The presenter is the root of the graph. Requesting it pulls in, through its factory, the
        // data source, the view and the error handler.
        this.presenterProvider =
                DoubleCheck.provider(
                        WallpaperFunnyListPresenter_Factory.create(
                                dataStoreProvider, remoteSourceProvider, errorHandlerProvider));
    }

    /**
     * Assigns the memoized presenter to the fragment's mPresenter through
     * BaseFragment_MembersInjector. Only the presenter is injected, and the rest of the graph is
     * reached through it.
     */
    private WallpaperFunnyListFragment injectWallpaperFunnyListFragment(
            WallpaperFunnyListFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Public entry point that just forwards to the private injector so the graph stays hidden.
     */
    @Override
    public void inject(WallpaperFunnyListFragment fragment) {
        injectWallpaperFunnyListFragment(fragment);
    }

    /**
     * Stores the two required inputs. The module field keeps the name wallpaperFunnyListModule
     * although its type is WallpaperFunnyModule.
     */
    public static final class DaggerWallpaperFunnyListComponentBuilder {
        private WallpaperFunnyModule wallpaperFunnyListModule;

        private AppComponent appComponent;

        private DaggerWallpaperFunnyListComponentBuilder() {
        }

        /**
         * Checks the module, then the AppComponent, and throws IllegalStateException naming the
         * first missing type. With both set it builds a new component; calling it twice yields two
         * components with separate caches over the same inputs.
         */
        public WallpaperFunnyListComponent build() {

            if (wallpaperFunnyListModule == null) {
                throw new IllegalStateException(WallpaperFunnyModule.class.getCanonicalName() + " must be set");
            }

            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWallpaperFunnyListComponent(this);
        }

        /**
         * checkNotNull rejects null with a NullPointerException before any state changes.
         */
        public DaggerWallpaperFunnyListComponentBuilder setWallpaperFunnyListModule(
                WallpaperFunnyModule wallpaperFunnyListModule) {
            this.wallpaperFunnyListModule = Preconditions.checkNotNull(wallpaperFunnyListModule);
            return this;
        }

        /**
         * The same null rejection applies to the AppComponent.
         */
        public DaggerWallpaperFunnyListComponentBuilder setAppComponent(
                AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Static readers used by initialize.
         */
        static WallpaperFunnyModule getWallpaperFunnyListModule(DaggerWallpaperFunnyListComponentBuilder builder) {
            return builder.wallpaperFunnyListModule;
        }

        static AppComponent getAppComponent(DaggerWallpaperFunnyListComponentBuilder builder) {
            return builder.appComponent;
        }
    }

    /**
     * Adapter for AppComponent.application(). A null return throws a NullPointerException carrying
     * the message shown.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for AppComponent.rxErrorHandler(), with the same null rule.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for AppComponent.repositoryManager(), with the same null rule.
     */
    private static class AppManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for AppComponent.gson(), re-queried on every get() and never cached.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
