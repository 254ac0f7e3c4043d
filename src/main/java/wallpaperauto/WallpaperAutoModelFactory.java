package wallpaperauto;

import com.android.xiu.widget.app.wallpaper.auto.WallpaperAutoSettingModel;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new WallpaperAutoSettingModel per get().
 */
public final class WallpaperAutoModelFactory implements Factory<WallpaperAutoSettingModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public WallpaperAutoModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static WallpaperAutoModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new WallpaperAutoModelFactory(repositoryManagerProvider);
    }

    public static WallpaperAutoSettingModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new WallpaperAutoSettingModel(repositoryManagerProvider.get());
    }

    @Override
    public WallpaperAutoSettingModel get() {
        return newInstance(repositoryManagerProvider);
    }
}
