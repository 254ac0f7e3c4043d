package app.di;

import useravatar.UserAvatarContractView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() hands out the view the module was built with.
 */
public final class UserAvatarDelegateFactory implements Factory<UserAvatarContractView> {
    private final UserAvatarModule module;

    public UserAvatarDelegateFactory(UserAvatarModule module) {
        this.module = module;
    }

    public static UserAvatarDelegateFactory create(UserAvatarModule module) {
        return new UserAvatarDelegateFactory(module);
    }

    public static UserAvatarContractView provideInstance(UserAvatarModule module) {
        return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserAvatarContractView get() {
        return provideInstance(module);
    }
}
