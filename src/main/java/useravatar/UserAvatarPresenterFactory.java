package useravatar;

import android.app.Application;
import com.android.xiu.widget.app.account.avatar.UserAvatarPresenter;
import com.android.xiu.widget.app.account.avatar.UserAvatarPresenter_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new UserAvatarPresenter per get(); the app-level objects are set after construction.
 */
public final class UserAvatarPresenterFactory implements Factory<UserAvatarPresenter> {
    private final Provider<UserAvatarContractModel> modelProvider;
    private final Provider<UserAvatarContractView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public UserAvatarPresenterFactory(Provider<UserAvatarContractModel> modelProvider, Provider<UserAvatarContractView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static UserAvatarPresenterFactory create(Provider<UserAvatarContractModel> modelProvider, Provider<UserAvatarContractView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new UserAvatarPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static UserAvatarPresenter newInstance(Provider<UserAvatarContractModel> modelProvider, Provider<UserAvatarContractView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        UserAvatarPresenter instance = new UserAvatarPresenter(modelProvider.get(), viewProvider.get());
        UserAvatarPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        UserAvatarPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
        UserAvatarPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        UserAvatarPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    @Override
    public UserAvatarPresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
