package mould;

import com.android.xiu.widget.app.create.mould.MouldPresenter;
import com.android.xiu.widget.app.create.mould.MyWidgetDaoHelper;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new MouldPresenter per get(); the error handler is set after construction.
 */
public final class MouldPresenterFactory implements Factory<MouldPresenter> {
    private final Provider<MouldService> serviceProvider;
    private final Provider<MouldView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public MouldPresenterFactory(Provider<MouldService> serviceProvider, Provider<MouldView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.serviceProvider = serviceProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MouldPresenterFactory create(Provider<MouldService> serviceProvider, Provider<MouldView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new MouldPresenterFactory(serviceProvider, viewProvider, errorHandlerProvider);
    }

    public static MouldPresenter newInstance(Provider<MouldService> serviceProvider, Provider<MouldView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        MouldPresenter instance = new MouldPresenter(serviceProvider.get(), viewProvider.get());
        MyWidgetDaoHelper.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public MouldPresenter get() {
        return newInstance(serviceProvider, viewProvider, errorHandlerProvider);
    }
}
