package wallpaperhome;

import com.android.xiu.widget.app.wallpaper.home.WallpaperHomeModel;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new WallpaperHomeModel per get().
 */
public final class WallpaperHomeModelFactory implements Factory<WallpaperHomeModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public WallpaperHomeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static WallpaperHomeModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new WallpaperHomeModelFactory(repositoryManagerProvider);
    }

    public static WallpaperHomeModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new WallpaperHomeModel(repositoryManagerProvider.get());
    }

    @Override
    public WallpaperHomeModel get() {
        return newInstance(repositoryManagerProvider);
    }
}
