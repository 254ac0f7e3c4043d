package useravatar;

import android.app.Application;
import com.android.xiu.widget.app.account.avatar.UserAvatarModel;
import com.android.xiu.widget.app.account.avatar.UserAvatarModel_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new UserAvatarModel per get(); Gson and the Application are set after construction.
 */
public final class UserAvatarModelFactory implements Factory<UserAvatarModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public UserAvatarModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static UserAvatarModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new UserAvatarModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static UserAvatarModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        UserAvatarModel instance = new UserAvatarModel(repositoryManagerProvider.get());
        UserAvatarModel_MembersInjector.injectGson(instance, gsonProvider.get());
        UserAvatarModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    @Override
    public UserAvatarModel get() {
        return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
