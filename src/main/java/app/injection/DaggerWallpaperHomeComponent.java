package app.injection;

import app.di.WallpaperHomeModule;
import app.di.WallpaperHomeViewFactory;
import com.android.xiu.widget.app.wallpaper.home.WallpaperHomeFragment;
import com.android.xiu.widget.app.wallpaper.home.WallpaperHomeModel;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import wallpaperhome.WallpaperHomeModelFactory;
import wallpaperhome.WallpaperHomePresenterFactory;

/**
 * Fills WallpaperHomeFragment's presenter, built over a WallpaperHomeModel from the app component's repository manager.
 */
public final class DaggerWallpaperHomeComponent implements WallpaperHomeComponent {
    private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

    private final AppComponent appComponent;
    private final WallpaperHomeModule module;

    private DaggerWallpaperHomeComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.module = builder.module;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(WallpaperHomeFragment wallpaperHomeFragment) {
        Provider<WallpaperHomeModel> modelProvider = WallpaperHomeModelFactory.create(() -> Preconditions.checkNotNull(appComponent.repositoryManager(), NON_NULL));
        BaseFragment_MembersInjector.injectMPresenter(wallpaperHomeFragment, WallpaperHomePresenterFactory.create(
                app.di.WallpaperHomeModelFactory.create(module, modelProvider), WallpaperHomeViewFactory.create(module),
                () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NON_NULL)).get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private WallpaperHomeModule module;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder module(WallpaperHomeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public WallpaperHomeComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(WallpaperHomeModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerWallpaperHomeComponent(this);
        }
    }
}
