/*
 * Dagger factory for WallpaperSpecialPresenter that holds providers for the model, the view and
 * the RxErrorHandler. Each get() builds a new presenter, passing the model and view to its
 * constructor, then field-injects the error handler through the members injector.
 */
package ixneren;

import com.android.xiu.widget.app.wallpaper.special.WallpaperSpecialPresenter;
import com.android.xiu.widget.app.wallpaper.special.WallpaperSpecialPresenterMembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WallpaperSpecialPresenter_Factory implements Factory<WallpaperSpecialPresenter> {
    private final Provider<ColumnTabModel> modelProvider;

    private final Provider<ColumnTabView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public WallpaperSpecialPresenter_Factory(Provider<ColumnTabModel> modelProvider, Provider<ColumnTabView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static WallpaperSpecialPresenter_Factory create(Provider<ColumnTabModel> modelProvider, Provider<ColumnTabView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new WallpaperSpecialPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static WallpaperSpecialPresenter newInstance(Provider<ColumnTabModel> modelProvider, Provider<ColumnTabView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        // Each provider is resolved on every call, so any sharing of model or view instances comes
        // from the providers rather than from this factory.
        WallpaperSpecialPresenter instance = new WallpaperSpecialPresenter(modelProvider.get(), viewProvider.get());
        // The handler is injected only after the constructor returns, so the presenter's
        // constructor cannot use it.
        WallpaperSpecialPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public WallpaperSpecialPresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }
}
