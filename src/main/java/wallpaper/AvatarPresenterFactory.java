/*
 * Dagger-style factory for AvatarPresenter. It constructs the presenter from the model and view
 * providers, then sets the RxErrorHandler through AvatarPresenterInjector. Because that injection
 * comes after construction, the error handler cannot be used inside the constructor. Every get()
 * reads all three providers again.
 */
package wallpaper;

import com.android.xiu.widget.app.wallpaper.avatar.AvatarPresenter;
import com.android.xiu.widget.app.wallpaper.avatar.AvatarPresenterInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AvatarPresenterFactory implements Factory<AvatarPresenter> {
    private final Provider<AvatarApi> modelProvider;
    private final Provider<WallpaperView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public AvatarPresenterFactory(Provider<AvatarApi> modelProvider, Provider<WallpaperView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static AvatarPresenterFactory create(Provider<AvatarApi> modelProvider, Provider<WallpaperView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new AvatarPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static AvatarPresenter newInstance(Provider<AvatarApi> modelProvider, Provider<WallpaperView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        // Only the model and view go through the constructor; the error handler is assigned on the
        // next line.
        final AvatarPresenter instance = new AvatarPresenter(modelProvider.get(), viewProvider.get());
        AvatarPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public AvatarPresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }
}
