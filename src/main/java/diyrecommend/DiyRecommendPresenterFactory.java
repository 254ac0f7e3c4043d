package diyrecommend;

import com.android.xiu.widget.app.create.recommend.home.DiyRecommendPresenter;
import com.android.xiu.widget.app.create.recommend.home.DiyRecommendPresenter_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new DiyRecommendPresenter per get(); the error handler is set after construction.
 */
public final class DiyRecommendPresenterFactory implements Factory<DiyRecommendPresenter> {
    private final Provider<DiyRecommendApi> modelProvider;
    private final Provider<DiyRecommendView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public DiyRecommendPresenterFactory(Provider<DiyRecommendApi> modelProvider, Provider<DiyRecommendView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static DiyRecommendPresenterFactory create(Provider<DiyRecommendApi> modelProvider, Provider<DiyRecommendView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new DiyRecommendPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static DiyRecommendPresenter newInstance(Provider<DiyRecommendApi> modelProvider, Provider<DiyRecommendView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        DiyRecommendPresenter instance = new DiyRecommendPresenter(modelProvider.get(), viewProvider.get());
        DiyRecommendPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public DiyRecommendPresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }
}
