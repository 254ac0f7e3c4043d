package historyvideo;

import com.android.xiu.widget.app.history.HistoryVideoPresenter;
import com.android.xiu.widget.app.history.HistoryVideoPresenterMembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new HistoryVideoPresenter per get(); the error handler is set after construction.
 */
public final class HistoryVideoPresenterFactory implements Factory<HistoryVideoPresenter> {
    private final Provider<HistoryVideoItem> modelProvider;
    private final Provider<HistoryVideoDelegate> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public HistoryVideoPresenterFactory(Provider<HistoryVideoItem> modelProvider, Provider<HistoryVideoDelegate> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static HistoryVideoPresenterFactory create(Provider<HistoryVideoItem> modelProvider, Provider<HistoryVideoDelegate> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new HistoryVideoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static HistoryVideoPresenter newInstance(Provider<HistoryVideoItem> modelProvider, Provider<HistoryVideoDelegate> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        HistoryVideoPresenter instance = new HistoryVideoPresenter(modelProvider.get(), viewProvider.get());
        HistoryVideoPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public HistoryVideoPresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }
}
