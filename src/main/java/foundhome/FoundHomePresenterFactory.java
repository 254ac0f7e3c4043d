package foundhome;

import com.android.xiu.widget.app.found.FoundHomePresenter;
import com.android.xiu.widget.app.found.FoundHomePresenter_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new FoundHomePresenter per get(); the error handler is set after construction.
 */
public final class FoundHomePresenterFactory implements Factory<FoundHomePresenter> {
    private final Provider<ConfigContractModel> modelProvider;
    private final Provider<ConfigContract> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public FoundHomePresenterFactory(Provider<ConfigContractModel> modelProvider, Provider<ConfigContract> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static FoundHomePresenterFactory create(Provider<ConfigContractModel> modelProvider, Provider<ConfigContract> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new FoundHomePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static FoundHomePresenter newInstance(Provider<ConfigContractModel> modelProvider, Provider<ConfigContract> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        FoundHomePresenter instance = new FoundHomePresenter(modelProvider.get(), viewProvider.get());
        FoundHomePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public FoundHomePresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }
}
