/*
 * Dagger factory in which each get() builds a new SpecialHomeModel. The repository manager is
 * resolved from the provider at that call, not when the factory is created. create wraps a
 * provider in a factory, and newInstance builds one model directly.
 */
package special.home;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.app.special.home.SpecialHomeModel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds SpecialHomeModel from a IRepositoryManager provider.
 */
public final class SpecialHomeModelFactory implements Factory<SpecialHomeModel> {
    private final Provider<IRepositoryManager> serviceProvider;

    public SpecialHomeModelFactory(Provider<IRepositoryManager> provider) {
        this.serviceProvider = provider;
    }

    @Override
    public SpecialHomeModel get() {
        return newInstance(this.serviceProvider);
    }

    public static SpecialHomeModelFactory create(Provider<IRepositoryManager> provider) {
        return new SpecialHomeModelFactory(provider);
    }

    public static SpecialHomeModel newInstance(Provider<IRepositoryManager> provider) {
        return new SpecialHomeModel(provider.get());
    }
}
