/*
 * Builds the dependencies of WallpaperFragment from a jess.arms AppComponent and a
 * WallpaperDetailModule. initialize links the repository manager to a cached WallpaperModel.
 * app.di.WallpaperPresenterFactory, given the module and that model, yields the cached
 * WallpaperRepository. app.di.WallpaperRepositoryFactory, given only the module, yields the
 * WallpaperView. wallpaper.factory.WallpaperPresenterFactory combines those with the
 * RxErrorHandler into the cached presenter that inject places on the fragment.
 */
package app.injection;

import com.android.xiu.widget.app.wallpaper.detail.WallpaperFragment;
import com.android.xiu.widget.app.wallpaper.detail.WallpaperModel;
import com.android.xiu.widget.app.wallpaper.detail.WallpaperPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.di.WallpaperPresenterFactory;
import app.di.WallpaperRepositoryFactory;
import app.di.WallpaperDetailModule;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import wallpaper.factory.WallpaperModelFactory;
import wallpaper.factory.WallpaperRepository;
import wallpaper.factory.WallpaperView;

public final class WallpaperFragmentComponent implements WallpaperComponent {
    /**
     * The DoubleCheck-cached model, built on the first get() from the repository manager and
     * returned as-is afterwards.
     */
    private Provider<WallpaperModel> modelProvider;

    /**
     * Holds the WallpaperRepository built from the module and the cached model, which is cached as
     * well.
     */
    private Provider<WallpaperRepository> repositoryProvider;

    /**
     * The module's WallpaperView, created once on first request.
     */
    private Provider<WallpaperView> dependencyProvider;

    private ServiceProvider serviceProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private Provider<WallpaperPresenter> presenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs once, from the constructor. Each create captures the provider objects given to it, so
     * fields must be assigned in this order, and moving a line above its inputs would pass null.
     */
    private void initialize(final Builder builder) {
        this.serviceProvider = new ServiceProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(WallpaperModelFactory.create(serviceProvider));

        this.repositoryProvider = DoubleCheck.provider(WallpaperPresenterFactory.create(builder.module, modelProvider));


        this.dependencyProvider = DoubleCheck.provider(WallpaperRepositoryFactory.create(builder.module));


        // Not wrapped in DoubleCheck, so each get() goes back to the AppComponent for the
        // RxErrorHandler.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

        // Written fully qualified because the imported WallpaperPresenterFactory is the app.di
        // class used for repositoryProvider.
        this.presenterProvider = DoubleCheck.provider(wallpaper.factory.WallpaperPresenterFactory.create(repositoryProvider, dependencyProvider, errorHandlerProvider));

    }

    @Override
    public void inject(WallpaperFragment fragment) {
        // The fragment returned by injectFragment is dropped.
        injectFragment(fragment);
    }

    /**
     * Each call hands the same cached presenter to injectMPresenter. Injecting a second fragment from this
     * component reuses that presenter.
     */
    private WallpaperFragment injectFragment(WallpaperFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    private static class ServiceProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ServiceProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            // checkNotNull turns a null from appComponent.repositoryManager() into a NullPointerException carrying
            // this message, instead of passing null on.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // Same null check as ServiceProvider: a null from rxErrorHandler() throws
            // NullPointerException with this message.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private WallpaperDetailModule module;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // Null throws NullPointerException at once, and calling the setter again replaces the
            // stored value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Module is tested first, so with no setter called the message reads
         * "app.di.WallpaperDetailModule must be set".
         */
        public WallpaperComponent build() {
            if (module == null) {
                throw new IllegalStateException(WallpaperDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new WallpaperFragmentComponent(this);
        }

        public Builder setModule(WallpaperDetailModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Private and called only from build(), so both builder fields are set when initialize runs.
     */
    private WallpaperFragmentComponent(Builder builder) {
        initialize(builder);
    }
}
