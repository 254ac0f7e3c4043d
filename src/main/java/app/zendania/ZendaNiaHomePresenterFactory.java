package app.zendania;

import com.android.xiu.widget.app.wallpaper.cp.home.ZendaNiaHomePresenter;
import com.android.xiu.widget.app.wallpaper.cp.home.ZendaNiaHomePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * ZendaNiaHomePresenter
 * ================================================
 */
public final class ZendaNiaHomePresenterFactory implements Factory<ZendaNiaHomePresenter> {
    private final Provider<ZendaNiaHomeApi> modelProvider;
    private final Provider<ZendaNiaHomeView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public ZendaNiaHomePresenterFactory(
            Provider<ZendaNiaHomeApi> modelProvider,
            Provider<ZendaNiaHomeView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public ZendaNiaHomePresenter get() {
        // Every call builds a new presenter and asks each provider again.
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static ZendaNiaHomePresenterFactory create(
            Provider<ZendaNiaHomeApi> modelProvider,
            Provider<ZendaNiaHomeView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new ZendaNiaHomePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static ZendaNiaHomePresenter newInstance(
            Provider<ZendaNiaHomeApi> modelProvider,
            Provider<ZendaNiaHomeView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        // Only model and view go through the constructor. The error handler is injected right
        // after, so the presenter's constructor cannot use it yet. Keep this order when adding
        // dependencies, or the injected field stays unset during construction and shows up later.
        ZendaNiaHomePresenter instance = new ZendaNiaHomePresenter(modelProvider.get(), viewProvider.get());
        ZendaNiaHomePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
