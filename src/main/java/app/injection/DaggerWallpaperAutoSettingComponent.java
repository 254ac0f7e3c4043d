package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import autowallpaper.WallpaperAutoView;
import wallpaperauto.WallpaperAutoModelFactory;
import wallpaperauto.WallpaperAutoPresenterFactory;
import com.android.xiu.widget.app.wallpaper.auto.WallpaperAutoSettingActivity;
import com.android.xiu.widget.app.wallpaper.auto.WallpaperAutoSettingModel;
import com.android.xiu.widget.app.wallpaper.auto.WallpaperAutoSettingPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injects a WallpaperAutoSettingActivity with a presenter built from the app component and a view
 * supplied directly.
 */
public final class DaggerWallpaperAutoSettingComponent implements WallpaperAutoSettingComponent {
    private RepositoryManagerProvider repositoryManagerProvider;

    private Provider<WallpaperAutoSettingModel> wallpaperAutoSettingModelProvider;

    private Provider<WallpaperAutoView> presenterModuleProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private Provider<WallpaperAutoSettingPresenter> presenterProvider;

    private DaggerWallpaperAutoSettingComponent(Builder builder) {
        initialize(builder);
    }

    public static WallpaperAutoSettingComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each factory captures provider fields assigned above it, so the order cannot be swapped
     * without passing nulls.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(builder.appComponent);
        this.wallpaperAutoSettingModelProvider =
                DoubleCheck.provider(WallpaperAutoModelFactory.create(repositoryManagerProvider));
        // The presenter always gets the exact view instance that was passed to setModule.
        this.presenterModuleProvider = InstanceFactory.create(builder.presenterModule);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.presenterProvider =
                DoubleCheck.provider(
                        WallpaperAutoPresenterFactory.create(
                                wallpaperAutoSettingModelProvider,
                                presenterModuleProvider,
                                errorHandlerProvider));
    }

    private WallpaperAutoSettingActivity injectActivity(WallpaperAutoSettingActivity instance) {
        // Fills the activity's presenter field. The presenter is created on the first call and
        // then reused.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(WallpaperAutoSettingActivity wallpaperAutoSettingActivity) {
        injectActivity(wallpaperAutoSettingActivity);
    }

    /**
     * Private, so callers build through WallpaperAutoSettingComponent.Builder and get the
     * component only as that interface.
     */
    private static final class Builder implements WallpaperAutoSettingComponent.Builder {
        private AppComponent appComponent;

        private WallpaperAutoView presenterModule;

        private Builder() {
        }

        @Override
        public Builder setModule(WallpaperAutoView presenterModule) {
            this.presenterModule = checkNotNull(presenterModule);
            return this;
        }

        @Override
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }

        @Override
        public WallpaperAutoSettingComponent build() {
            // The setters already reject null, so these checks catch only a skipped setter. The
            // app component is reported first.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (presenterModule == null) {
                throw new IllegalStateException(WallpaperAutoView.class.getCanonicalName() + " must be set");
            }
            return new DaggerWallpaperAutoSettingComponent(this);
        }
    }

    /**
     * Looks up the repository manager when asked and throws a NullPointerException if it is null.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same lazy lookup and null rule for the error handler.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return checkNotNull(
                    appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
