/*
 * Builds and holds the object graph that gives a DiyWallpaperFragment its presenter. After
 * setModule and appComponent are both called, build() creates the component, and its constructor
 * links providers in order. The AppComponent's repository manager feeds the model; the module and
 * that model produce the DiyWallpaperApi; the module alone produces the DiyWallpaperView. The
 * presenter combines those two with the AppComponent's RxErrorHandler. Every provider that builds
 * something is memoized, so all fragments injected by one component share a single presenter.
 */
package app.injection;

import app.di.DiyWallpaperModelFactory;
import app.di.DiyWallpaperModule;
import app.di.DiyWallpaperViewFactory;
import com.android.xiu.widget.app.wallpaper.diy.DiyWallpaperFragment;
import com.android.xiu.widget.app.wallpaper.diy.DiyWallpaperModel;
import com.android.xiu.widget.app.wallpaper.diy.DiyWallpaperPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import m4.DiyWallpaperApi;
import m4.DiyWallpaperModel_Factory;
import m4.DiyWallpaperPresenter_Factory;
import m4.DiyWallpaperView;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDiyWallpaperComponent implements DiyWallpaperComponent {
    /**
     * Reads the repository manager from the AppComponent on each call and keeps no copy.
     */
    private DiyCacheManagerProvider cacheManagerProvider;

    private Provider<DiyWallpaperModel> diyModelProvider;

    /**
     * Typed as DiyWallpaperApi but built by DiyWallpaperModelFactory from the module and the
     * memoized model.
     */
    private Provider<DiyWallpaperApi> repositoryProvider;

    /**
     * Depends only on the module.
     */
    private Provider<DiyWallpaperView> dataProvider;

    private DiyErrorHandlerProvider errorHandlerProvider;

    /**
     * Memoized; the first inject() triggers creation of the presenter and its whole dependency
     * chain.
     */
    private Provider<DiyWallpaperPresenter> presenterProvider;

    /**
     * Reached only through DiyWallpaperBuilder.build(), after both inputs have passed the null
     * checks.
     */
    private DaggerDiyWallpaperComponent(DiyWallpaperBuilder builder) {
        initialize(builder);
    }

    public static DiyWallpaperBuilder builder() {
        return new DiyWallpaperBuilder();
    }

    /**
     * Order matters: each create(...) call keeps the provider it receives, so diyModelProvider
     * must be assigned before the repository factory takes it, and both repository and data
     * providers before the presenter factory. DoubleCheck.provider calls into its wrapped factory
     * only on the first get() and returns that same object afterwards.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DiyWallpaperBuilder builder) {
        this.cacheManagerProvider = new DiyCacheManagerProvider(builder.appComponent);
        this.diyModelProvider =
                DoubleCheck.provider(DiyWallpaperModel_Factory.create(cacheManagerProvider));
        this.repositoryProvider =
                DoubleCheck.provider(
                        DiyWallpaperModelFactory.create(
                                builder.module, diyModelProvider));
        this.dataProvider = DoubleCheck.provider(DiyWallpaperViewFactory.create(builder.module));
        this.errorHandlerProvider = new DiyErrorHandlerProvider(builder.appComponent);
        this.presenterProvider =
                DoubleCheck.provider(
                        DiyWallpaperPresenter_Factory.create(
                                repositoryProvider, dataProvider, errorHandlerProvider));
    }

    /**
     * Calls presenterProvider.get() and stores the result on the fragment. Injecting a second
     * fragment from the same component sets the identical presenter on it, not a new one.
     */
    private DiyWallpaperFragment injectDiyWallpaperFragment(DiyWallpaperFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(DiyWallpaperFragment fragment) {
        injectDiyWallpaperFragment(fragment);
    }

    /**
     * Setters fail fast with NullPointerException on a null argument and return the builder for
     * chaining; build() then verifies that neither field was skipped.
     */
    public static final class DiyWallpaperBuilder {
        private DiyWallpaperModule module;

        private AppComponent appComponent;

        private DiyWallpaperBuilder() {
        }

        public DiyWallpaperBuilder setModule(DiyWallpaperModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DiyWallpaperBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The module is checked before the AppComponent, so a builder with nothing set reports
         * DiyWallpaperModule as missing.
         */
        public DiyWallpaperComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        DiyWallpaperModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDiyWallpaperComponent(this);
        }

        /**
         * Plain field reads with no null check; they return null for an input that was never set.
         */
        static AppComponent appComponent(DiyWallpaperBuilder builder) {
            return builder.appComponent;
        }

        static DiyWallpaperModule module(DiyWallpaperBuilder builder) {
            return builder.module;
        }
    }

    /**
     * Each get() calls appComponent.repositoryManager() again. A null return becomes a
     * NullPointerException with the message below.
     */
    private static class DiyCacheManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        DiyCacheManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Wraps appComponent.rxErrorHandler() with the same non-null check; the presenter factory is
     * its only consumer here.
     */
    private static class DiyErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        DiyErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
