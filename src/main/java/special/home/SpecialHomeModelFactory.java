package special.home;

import repository.RepositoryManager;

import com.android.xiu.widget.app.special.home.SpecialHomeModel;

import factory.Factory;
import inject.Provider;

/**
 * Builds SpecialHomeModel from a RepositoryManager provider.
 */
public final class SpecialHomeModelFactory implements Factory<SpecialHomeModel> {
    private final Provider<RepositoryManager> serviceProvider;

    public SpecialHomeModelFactory(Provider<RepositoryManager> provider) {
        this.serviceProvider = provider;
    }

    @Override
    public SpecialHomeModel get() {
        return newInstance(this.serviceProvider);
    }

    public static SpecialHomeModelFactory create(Provider<RepositoryManager> provider) {
        return new SpecialHomeModelFactory(provider);
    }

    /**
     * The provider is resolved on each call, so every model gets whatever instance the provider
     * returns at that moment.
     */
    public static SpecialHomeModel newInstance(Provider<RepositoryManager> provider) {
        return new SpecialHomeModel(provider.get());
    }
}
