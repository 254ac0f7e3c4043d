package mine.bzlist;

import com.android.xiu.widget.app.minebzlist.BzListPresenter;
import com.android.xiu.widget.app.minebzlist.BzListPresenterInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new BzListPresenter per get(); the error handler is set after construction.
 */
public final class BzListPresenterFactory implements Factory<BzListPresenter> {
    private final Provider<MineService> serviceProvider;
    private final Provider<BzListView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public BzListPresenterFactory(Provider<MineService> serviceProvider, Provider<BzListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.serviceProvider = serviceProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static BzListPresenterFactory create(Provider<MineService> serviceProvider, Provider<BzListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new BzListPresenterFactory(serviceProvider, viewProvider, errorHandlerProvider);
    }

    public static BzListPresenter newInstance(Provider<MineService> serviceProvider, Provider<BzListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        BzListPresenter instance = new BzListPresenter(serviceProvider.get(), viewProvider.get());
        BzListPresenterInjector.setRxErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public BzListPresenter get() {
        return newInstance(serviceProvider, viewProvider, errorHandlerProvider);
    }
}
