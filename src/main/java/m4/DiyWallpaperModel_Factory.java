/*
 * Dagger factory that builds a DiyWallpaperModel from an IRepositoryManager provider; get
 * delegates to the static provide method, so every call creates a new model.
 */
package m4;

import com.android.xiu.widget.app.wallpaper.diy.DiyWallpaperModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class DiyWallpaperModel_Factory implements Factory<DiyWallpaperModel> {
    private final Provider<IRepositoryManager> repositoryProvider;

    public DiyWallpaperModel_Factory(Provider<IRepositoryManager> provider) {
        this.repositoryProvider = provider;
    }

    @Override // javax.inject.Provider
    public DiyWallpaperModel get() {
        return provideDiyWallpaperModel(this.repositoryProvider);
    }

    public static DiyWallpaperModel_Factory create(Provider<IRepositoryManager> provider) {
        return new DiyWallpaperModel_Factory(provider);
    }

    /**
     * The repository manager is read from the provider only when a model is built, not when the
     * factory is constructed.
     */
    public static DiyWallpaperModel provideDiyWallpaperModel(Provider<IRepositoryManager> provider) {
        return new DiyWallpaperModel(provider.get());
    }
}
