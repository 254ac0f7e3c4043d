package app.di;

import app.userwant.UserWantService;
import com.android.xiu.widget.app.search.want.UserWantEditModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes the model from its provider and hands it out as UserWantService.
 */
public final class UserWantEditServiceFactory implements Factory<UserWantService> {
    private final UserWantEditModule module;

    private final Provider<UserWantEditModel> modelProvider;

    public UserWantEditServiceFactory(UserWantEditModule module, Provider<UserWantEditModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static UserWantEditServiceFactory create(UserWantEditModule module, Provider<UserWantEditModel> modelProvider) {
        return new UserWantEditServiceFactory(module, modelProvider);
    }

    public static UserWantService provideInstance(UserWantEditModule module, Provider<UserWantEditModel> modelProvider) {
        return Preconditions.checkNotNull(module.asItem(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserWantService get() {
        return provideInstance(module, modelProvider);
    }
}
