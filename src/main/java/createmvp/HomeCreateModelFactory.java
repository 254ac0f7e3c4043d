package createmvp;

import com.android.xiu.widget.app.wallpaper.create.HomeCreateModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Builds a new HomeCreateModel per get().
 */
public final class HomeCreateModelFactory implements Factory<HomeCreateModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public HomeCreateModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static HomeCreateModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new HomeCreateModelFactory(repositoryManagerProvider);
    }

    public static HomeCreateModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new HomeCreateModel(repositoryManagerProvider.get());
    }

    @Override
    public HomeCreateModel get() {
        return newInstance(repositoryManagerProvider);
    }
}
