package immersionplay;

import com.android.xiu.widget.app.play.ImmersionPlayModel;
import com.android.xiu.widget.app.play.ImmersionPlayPresenter;
import com.android.xiu.widget.app.play.ImmersionPlayPresenter_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new ImmersionPlayPresenter per get(); the error handler is set after construction.
 */
public final class ImmersionPlayPresenter_Factory implements Factory<ImmersionPlayPresenter> {
    private final Provider<ImmersionPlayModel> modelProvider;
    private final Provider<ImmersionPlayRepository> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public ImmersionPlayPresenter_Factory(Provider<ImmersionPlayModel> modelProvider, Provider<ImmersionPlayRepository> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static ImmersionPlayPresenter_Factory create(Provider<ImmersionPlayModel> modelProvider, Provider<ImmersionPlayRepository> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new ImmersionPlayPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static ImmersionPlayPresenter newInstance(Provider<ImmersionPlayModel> modelProvider, Provider<ImmersionPlayRepository> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        ImmersionPlayPresenter instance = new ImmersionPlayPresenter(modelProvider.get(), viewProvider.get());
        ImmersionPlayPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public ImmersionPlayPresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }
}
