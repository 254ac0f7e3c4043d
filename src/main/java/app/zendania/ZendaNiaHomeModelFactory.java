package app.zendania;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.app.wallpaper.cp.home.ZendaNiaHomeModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZendaNiaHomeModelFactory implements Factory<ZendaNiaHomeModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public ZendaNiaHomeModelFactory(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public ZendaNiaHomeModel get() {
        // Nothing is cached here: every get() builds a new ZendaNiaHomeModel.
        return newInstance(repositoryManagerProvider);
    }

    public static ZendaNiaHomeModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new ZendaNiaHomeModelFactory(repositoryManagerProvider);
    }

    /**
     * The provider is asked for a repository on every call, so each model gets whatever that
     * provider yields at that moment, including any new instance.
     */
    public static ZendaNiaHomeModel newInstance(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new ZendaNiaHomeModel(repositoryManagerProvider.get());
    }
}
