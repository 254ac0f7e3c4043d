/*
 * Supplies a HomeCategoryModelContract by taking a HomeCategorySelectModel from the provider and
 * converting it with HomeCategorySelectModule.asItem. get(), provideInstance and proxyProvide form
 * a single chain. proxyProvide can be used alone when a model already exists.
 */
package app.di;

import com.android.xiu.widget.app.account.personal.splash.HomeCategorySelectModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import homecategory.HomeCategoryModelContract;

public final class ProvidesHomeCategoryModelFactory implements Factory<HomeCategoryModelContract> {
    private final HomeCategorySelectModule module;
    private final Provider<HomeCategorySelectModel> provider;

    public ProvidesHomeCategoryModelFactory(HomeCategorySelectModule module, Provider<HomeCategorySelectModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidesHomeCategoryModelFactory create(HomeCategorySelectModule module, Provider<HomeCategorySelectModel> provider) {
        return new ProvidesHomeCategoryModelFactory(module, provider);
    }

    /**
     * The provider is queried on each call and this factory stores no result, so repeated get()
     * calls reflect whatever the provider returns each time.
     */
    public static HomeCategoryModelContract provideInstance(HomeCategorySelectModule module, Provider<HomeCategorySelectModel> provider) {
        return proxyProvide(module, provider.get());
    }

    /**
     * Whatever asItem returns is null-checked; a null result raises NullPointerException with the
     * message below rather than reaching the caller.
     */
    public static HomeCategoryModelContract proxyProvide(HomeCategorySelectModule module, HomeCategorySelectModel instance) {
        return Preconditions.checkNotNull(module.asItem(instance), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HomeCategoryModelContract get() {
        return provideInstance(module, provider);
    }
}
