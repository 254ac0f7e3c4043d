package video;

import com.android.xiu.widget.app.play.funny.FunnyPlayPresenter;
import com.android.xiu.widget.app.play.funny.FunnyPlayPresenterMembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new FunnyPlayPresenter per get(); the error handler is set after construction.
 */
public final class FunnyPlayPresenterFactory implements Factory<FunnyPlayPresenter> {
    private final Provider<FunnyPlayService> modelProvider;
    private final Provider<FunnyPlayView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public FunnyPlayPresenterFactory(Provider<FunnyPlayService> modelProvider, Provider<FunnyPlayView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static FunnyPlayPresenterFactory create(Provider<FunnyPlayService> modelProvider, Provider<FunnyPlayView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new FunnyPlayPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static FunnyPlayPresenter newInstance(Provider<FunnyPlayService> modelProvider, Provider<FunnyPlayView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        FunnyPlayPresenter instance = new FunnyPlayPresenter(modelProvider.get(), viewProvider.get());
        FunnyPlayPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public FunnyPlayPresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }
}
