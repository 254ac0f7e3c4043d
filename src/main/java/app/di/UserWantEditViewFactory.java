package app.di;

import app.userwant.UserWantEditView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() hands out the view the module was built with.
 */
public final class UserWantEditViewFactory implements Factory<UserWantEditView> {
    private final UserWantEditModule module;

    public UserWantEditViewFactory(UserWantEditModule module) {
        this.module = module;
    }

    public static UserWantEditViewFactory create(UserWantEditModule module) {
        return new UserWantEditViewFactory(module);
    }

    public static UserWantEditView provideInstance(UserWantEditModule module) {
        return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserWantEditView get() {
        return provideInstance(module);
    }
}
