package wallpaperhome;

import com.android.xiu.widget.app.wallpaper.home.WallpaperHomePresenter;
import com.android.xiu.widget.app.wallpaper.home.WallpaperHomePresenter_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new WallpaperHomePresenter per get(); the error handler is set after construction.
 */
public final class WallpaperHomePresenterFactory implements Factory<WallpaperHomePresenter> {
    private final Provider<WallpaperHomeApi> modelProvider;
    private final Provider<WallpaperHomeView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public WallpaperHomePresenterFactory(Provider<WallpaperHomeApi> modelProvider, Provider<WallpaperHomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static WallpaperHomePresenterFactory create(Provider<WallpaperHomeApi> modelProvider, Provider<WallpaperHomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new WallpaperHomePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static WallpaperHomePresenter newInstance(Provider<WallpaperHomeApi> modelProvider, Provider<WallpaperHomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        WallpaperHomePresenter instance = new WallpaperHomePresenter(modelProvider.get(), viewProvider.get());
        WallpaperHomePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public WallpaperHomePresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }
}
