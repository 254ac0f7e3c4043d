package useredit;

import android.app.Application;
import com.android.xiu.widget.app.account.edit.UserInfoEditPresenter;
import com.android.xiu.widget.app.account.edit.UserInfoEditPresenterInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new UserInfoEditPresenter per get(); the app-level objects are set after construction.
 */
public final class UserInfoEditPresenterFactory implements Factory<UserInfoEditPresenter> {
    private final Provider<UserInfoEditModelContract> modelProvider;
    private final Provider<ResourceSource> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public UserInfoEditPresenterFactory(Provider<UserInfoEditModelContract> modelProvider, Provider<ResourceSource> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static UserInfoEditPresenterFactory create(Provider<UserInfoEditModelContract> modelProvider, Provider<ResourceSource> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new UserInfoEditPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static UserInfoEditPresenter newInstance(Provider<UserInfoEditModelContract> modelProvider, Provider<ResourceSource> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        UserInfoEditPresenter instance = new UserInfoEditPresenter(modelProvider.get(), viewProvider.get());
        UserInfoEditPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        UserInfoEditPresenterInjector.injectApplication(instance, applicationProvider.get());
        UserInfoEditPresenterInjector.injectServiceCache(instance, imageLoaderProvider.get());
        UserInfoEditPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    @Override
    public UserInfoEditPresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
