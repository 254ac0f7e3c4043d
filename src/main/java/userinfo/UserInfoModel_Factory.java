package userinfo;

import android.app.Application;
import com.android.xiu.widget.app.account.userinfo.UserInfoModel;
import com.android.xiu.widget.app.account.userinfo.UserInfoModel_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new UserInfoModel per get(); Gson and the Application are set after construction.
 */
public final class UserInfoModel_Factory implements Factory<UserInfoModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public UserInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static UserInfoModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new UserInfoModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static UserInfoModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        UserInfoModel instance = new UserInfoModel(repositoryManagerProvider.get());
        UserInfoModel_MembersInjector.injectGson(instance, gsonProvider.get());
        UserInfoModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    @Override
    public UserInfoModel get() {
        return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
