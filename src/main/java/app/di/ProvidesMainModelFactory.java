/*
 * Supplies a MainModelContract by taking a MainModel from the provider and returning it through
 * MainModule.bindModel as the contract type. get() uses the provideInstance then proxyProvide
 * chain. proxyProvide also serves callers that already have a model.
 */
package app.di;

import com.android.xiu.widget.app.main.MainModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mainpage.MainModelContract;

public final class ProvidesMainModelFactory implements Factory<MainModelContract> {
    private final MainModule module;
    private final Provider<MainModel> provider;

    public ProvidesMainModelFactory(MainModule module, Provider<MainModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidesMainModelFactory create(MainModule module, Provider<MainModel> provider) {
        return new ProvidesMainModelFactory(module, provider);
    }

    /**
     * The provider is consulted on each call, so scoping of MainModel is decided there.
     */
    public static MainModelContract provideInstance(MainModule module, Provider<MainModel> provider) {
        return proxyProvide(module, provider.get());
    }

    /**
     * bindModel passes its argument straight back, so only a null MainModel trips this check.
     */
    public static MainModelContract proxyProvide(MainModule module, MainModel instance) {
        return Preconditions.checkNotNull(module.bindModel(instance), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MainModelContract get() {
        return provideInstance(module, provider);
    }
}
