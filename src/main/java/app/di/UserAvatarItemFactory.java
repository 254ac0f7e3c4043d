package app.di;

import com.android.xiu.widget.app.account.avatar.UserAvatarModel;
import useravatar.UserAvatarContractModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes the model from its provider and hands it out as UserAvatarContractModel.
 */
public final class UserAvatarItemFactory implements Factory<UserAvatarContractModel> {
    private final UserAvatarModule module;

    private final Provider<UserAvatarModel> modelProvider;

    public UserAvatarItemFactory(UserAvatarModule module, Provider<UserAvatarModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static UserAvatarItemFactory create(UserAvatarModule module, Provider<UserAvatarModel> modelProvider) {
        return new UserAvatarItemFactory(module, modelProvider);
    }

    public static UserAvatarContractModel provideInstance(UserAvatarModule module, Provider<UserAvatarModel> modelProvider) {
        return Preconditions.checkNotNull(module.adapt(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserAvatarContractModel get() {
        return provideInstance(module, modelProvider);
    }
}
