/*
 * The static create, provideInstance and proxyProvide methods give callers three entry points.
 * They can build the factory, fetch a value from just a module and provider, or convert a model
 * they already hold.
 */
package app.di;

import category.AvatarCategoryApi;
import com.android.xiu.widget.app.category.avatar.AvatarCategoryModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() takes an AvatarCategoryModel from the provider and returns it as AvatarCategoryApi via
 * AvatarCategoryModule.bindModel.
 */
public final class ProvidesCategoryModelFactory implements Factory<AvatarCategoryApi> {
    private final AvatarCategoryModule module;
    private final Provider<AvatarCategoryModel> provider;

    public ProvidesCategoryModelFactory(AvatarCategoryModule module, Provider<AvatarCategoryModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidesCategoryModelFactory create(AvatarCategoryModule module, Provider<AvatarCategoryModel> provider) {
        return new ProvidesCategoryModelFactory(module, provider);
    }

    /**
     * The provider is asked again on every request and nothing is kept here, so instance sharing
     * rests entirely with the provider.
     */
    public static AvatarCategoryApi provideInstance(AvatarCategoryModule module, Provider<AvatarCategoryModel> provider) {
        return proxyProvide(module, provider.get());
    }

    /**
     * bindModel only returns its argument, so the null check fails with NullPointerException
     * exactly when the given model is null.
     */
    public static AvatarCategoryApi proxyProvide(AvatarCategoryModule module, AvatarCategoryModel instance) {
        return Preconditions.checkNotNull(module.bindModel(instance), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AvatarCategoryApi get() {
        return provideInstance(module, provider);
    }
}
