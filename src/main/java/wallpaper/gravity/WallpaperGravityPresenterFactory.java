package wallpaper.gravity;

import com.android.xiu.widget.app.wallpaper.gravity.WallpaperGravityPresenter;
import com.android.xiu.widget.app.wallpaper.gravity.WallpaperGravityPresenterInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new WallpaperGravityPresenter per get(); the error handler is set after construction.
 */
public final class WallpaperGravityPresenterFactory implements Factory<WallpaperGravityPresenter> {
    private final Provider<WallpaperGravityService> serviceProvider;
    private final Provider<WallpaperGravityView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public WallpaperGravityPresenterFactory(Provider<WallpaperGravityService> serviceProvider, Provider<WallpaperGravityView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.serviceProvider = serviceProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static WallpaperGravityPresenterFactory create(Provider<WallpaperGravityService> serviceProvider, Provider<WallpaperGravityView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new WallpaperGravityPresenterFactory(serviceProvider, viewProvider, errorHandlerProvider);
    }

    public static WallpaperGravityPresenter newInstance(Provider<WallpaperGravityService> serviceProvider, Provider<WallpaperGravityView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        WallpaperGravityPresenter instance = new WallpaperGravityPresenter(serviceProvider.get(), viewProvider.get());
        WallpaperGravityPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public WallpaperGravityPresenter get() {
        return newInstance(serviceProvider, viewProvider, errorHandlerProvider);
    }
}
