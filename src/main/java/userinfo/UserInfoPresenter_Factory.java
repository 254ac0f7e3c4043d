package userinfo;

import com.android.xiu.widget.app.account.userinfo.UserInfoPresenter;
import com.android.xiu.widget.app.account.userinfo.UserInfoPresenter_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new UserInfoPresenter per get(); the error handler is set after construction.
 */
public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
    private final Provider<UserInfoModelContract> modelProvider;
    private final Provider<UserInfoRepository> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public UserInfoPresenter_Factory(Provider<UserInfoModelContract> modelProvider, Provider<UserInfoRepository> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static UserInfoPresenter_Factory create(Provider<UserInfoModelContract> modelProvider, Provider<UserInfoRepository> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new UserInfoPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static UserInfoPresenter newInstance(Provider<UserInfoModelContract> modelProvider, Provider<UserInfoRepository> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        UserInfoPresenter instance = new UserInfoPresenter(modelProvider.get(), viewProvider.get());
        UserInfoPresenter_MembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public UserInfoPresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }
}
