package wallpaperauto;

import autowallpaper.WallpaperAutoView;
import com.android.xiu.widget.app.wallpaper.auto.WallpaperAutoSettingModel;
import com.android.xiu.widget.app.wallpaper.auto.WallpaperAutoSettingPresenter;
import com.android.xiu.widget.app.wallpaper.auto.WallpaperAutoSettingPresenter_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new WallpaperAutoSettingPresenter per get(); the error handler is set after construction.
 */
public final class WallpaperAutoPresenterFactory implements Factory<WallpaperAutoSettingPresenter> {
    private final Provider<WallpaperAutoSettingModel> modelProvider;
    private final Provider<WallpaperAutoView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public WallpaperAutoPresenterFactory(Provider<WallpaperAutoSettingModel> modelProvider, Provider<WallpaperAutoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static WallpaperAutoPresenterFactory create(Provider<WallpaperAutoSettingModel> modelProvider, Provider<WallpaperAutoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new WallpaperAutoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static WallpaperAutoSettingPresenter newInstance(Provider<WallpaperAutoSettingModel> modelProvider, Provider<WallpaperAutoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        WallpaperAutoSettingPresenter instance = new WallpaperAutoSettingPresenter(modelProvider.get(), viewProvider.get());
        WallpaperAutoSettingPresenter_MembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public WallpaperAutoSettingPresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }
}
