package wallpaper.gravity;

import com.android.xiu.widget.app.wallpaper.gravity.WallpaperGravityModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Builds a new WallpaperGravityModel per get().
 */
public final class WallpaperGravityModelFactory implements Factory<WallpaperGravityModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public WallpaperGravityModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static WallpaperGravityModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new WallpaperGravityModelFactory(repositoryManagerProvider);
    }

    public static WallpaperGravityModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new WallpaperGravityModel(repositoryManagerProvider.get());
    }

    @Override
    public WallpaperGravityModel get() {
        return newInstance(repositoryManagerProvider);
    }
}
