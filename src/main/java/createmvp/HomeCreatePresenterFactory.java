package createmvp;

import com.android.xiu.widget.app.wallpaper.create.HomeCreatePresenter;
import com.android.xiu.widget.app.wallpaper.create.HomeCreatePresenter_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new HomeCreatePresenter per get(); the error handler is set after construction.
 */
public final class HomeCreatePresenterFactory implements Factory<HomeCreatePresenter> {
    private final Provider<VideoQueryModel> modelProvider;
    private final Provider<VideoListView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public HomeCreatePresenterFactory(Provider<VideoQueryModel> modelProvider, Provider<VideoListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static HomeCreatePresenterFactory create(Provider<VideoQueryModel> modelProvider, Provider<VideoListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new HomeCreatePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static HomeCreatePresenter newInstance(Provider<VideoQueryModel> modelProvider, Provider<VideoListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        HomeCreatePresenter instance = new HomeCreatePresenter(modelProvider.get(), viewProvider.get());
        HomeCreatePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public HomeCreatePresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }
}
