package panoramaplay;

import com.android.xiu.widget.app.play.panorama.PanoramaPlayModel;
import com.android.xiu.widget.app.play.panorama.PanoramaPlayPresenter;
import com.android.xiu.widget.app.play.panorama.PanoramaPlayPresenterMembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new PanoramaPlayPresenter per get(); the error handler is set after construction.
 */
public final class PanoramaPlayPresenterFactory implements Factory<PanoramaPlayPresenter> {
    private final Provider<PanoramaPlayModel> modelProvider;
    private final Provider<PanoramaPlayView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public PanoramaPlayPresenterFactory(Provider<PanoramaPlayModel> modelProvider, Provider<PanoramaPlayView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static PanoramaPlayPresenterFactory create(Provider<PanoramaPlayModel> modelProvider, Provider<PanoramaPlayView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new PanoramaPlayPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static PanoramaPlayPresenter newInstance(Provider<PanoramaPlayModel> modelProvider, Provider<PanoramaPlayView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        PanoramaPlayPresenter instance = new PanoramaPlayPresenter(modelProvider.get(), viewProvider.get());
        PanoramaPlayPresenterMembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public PanoramaPlayPresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }
}
