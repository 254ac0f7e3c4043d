package app.zendania;

import repository.RepositoryManager;

import com.android.xiu.widget.app.wallpaper.cp.home.ZendaNiaHomeModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZendaNiaHomeModelFactory implements Factory<ZendaNiaHomeModel> {

    private final Provider<RepositoryManager> repositoryManagerProvider;

    public ZendaNiaHomeModelFactory(
            Provider<RepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public ZendaNiaHomeModel get() {
        // Nothing is cached here: every get() builds a new ZendaNiaHomeModel.
        return newInstance(repositoryManagerProvider);
    }

    public static ZendaNiaHomeModelFactory create(
            Provider<RepositoryManager> repositoryManagerProvider) {
        return new ZendaNiaHomeModelFactory(repositoryManagerProvider);
    }

    /**
     * The provider is asked for a repository on every call, so each model gets whatever that
     * provider yields at that moment, including any new instance.
     */
    public static ZendaNiaHomeModel newInstance(
            Provider<RepositoryManager> repositoryManagerProvider) {
        return new ZendaNiaHomeModel(repositoryManagerProvider.get());
    }
}
