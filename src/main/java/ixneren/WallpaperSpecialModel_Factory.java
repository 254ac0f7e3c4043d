/*
 * Dagger factory that builds a WallpaperSpecialModel from the repository manager its provider
 * supplies. create() wraps the provider, and each get() resolves the provider again and constructs
 * a new model, so nothing is cached in this factory.
 */
package ixneren;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.app.wallpaper.special.WallpaperSpecialModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WallpaperSpecialModel_Factory implements Factory<WallpaperSpecialModel> {
    private final Provider<IRepositoryManager> modelProvider;

    public WallpaperSpecialModel_Factory(Provider<IRepositoryManager> modelProvider) {
        this.modelProvider = modelProvider;
    }

    public static WallpaperSpecialModel_Factory create(Provider<IRepositoryManager> modelProvider) {
        return new WallpaperSpecialModel_Factory(modelProvider);
    }

    public static WallpaperSpecialModel newInstance(Provider<IRepositoryManager> modelProvider) {
        return new WallpaperSpecialModel(modelProvider.get());
    }

    @Override
    public WallpaperSpecialModel get() {
        return newInstance(modelProvider);
    }
}
