package useredit;

import android.app.Application;
import com.android.xiu.widget.app.account.edit.UserInfoEditModel;
import com.android.xiu.widget.app.account.edit.UserInfoEditModelInjector;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new UserInfoEditModel per get(); Gson and the Application are set after construction.
 */
public final class UserInfoEditModelFactory implements Factory<UserInfoEditModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public UserInfoEditModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static UserInfoEditModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new UserInfoEditModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static UserInfoEditModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        UserInfoEditModel instance = new UserInfoEditModel(repositoryManagerProvider.get());
        UserInfoEditModelInjector.injectGson(instance, gsonProvider.get());
        UserInfoEditModelInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    @Override
    public UserInfoEditModel get() {
        return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
