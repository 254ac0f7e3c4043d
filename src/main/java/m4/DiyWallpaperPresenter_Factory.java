/*
 * Dagger factory that assembles a DiyWallpaperPresenter in two steps: it takes the API and view
 * from their providers for the constructor, then passes the RxErrorHandler to
 * DiyWallpaperPresenterInjector before returning the presenter. Each get call resolves all three
 * providers again and builds a fresh presenter.
 */
package m4;

import com.android.xiu.widget.app.wallpaper.diy.DiyWallpaperPresenter;
import com.android.xiu.widget.app.wallpaper.diy.DiyWallpaperPresenterInjector;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DiyWallpaperPresenter_Factory implements Factory<DiyWallpaperPresenter> {
    private final Provider<DiyWallpaperApi> apiProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<DiyWallpaperView> viewProvider;

    /**
     * Parameters come in the order API, view, error handler, which differs from the field
     * declaration order, so create must receive providers in this same order.
     */
    public DiyWallpaperPresenter_Factory(Provider<DiyWallpaperApi> provider, Provider<DiyWallpaperView> provider2, Provider<RxErrorHandler> provider3) {
        this.apiProvider = provider;
        this.viewProvider = provider2;
        this.errorHandlerProvider = provider3;
    }

    @Override // javax.inject.Provider
    public DiyWallpaperPresenter get() {
        return provideDiyWallpaperPresenter(this.apiProvider, this.viewProvider, this.errorHandlerProvider);
    }

    public static DiyWallpaperPresenter_Factory create(Provider<DiyWallpaperApi> provider, Provider<DiyWallpaperView> provider2, Provider<RxErrorHandler> provider3) {
        return new DiyWallpaperPresenter_Factory(provider, provider2, provider3);
    }

    public static DiyWallpaperPresenter provideDiyWallpaperPresenter(Provider<DiyWallpaperApi> provider, Provider<DiyWallpaperView> provider2, Provider<RxErrorHandler> provider3) {
        DiyWallpaperPresenter diyWallpaperPresenter = new DiyWallpaperPresenter(provider.get(), provider2.get());
        // The error handler is injected after construction rather than through the constructor, so
        // this step must finish before the presenter is handed out.
        DiyWallpaperPresenterInjector.injectErrorHandler(diyWallpaperPresenter, provider3.get());
        return diyWallpaperPresenter;
    }
}
