package app.di;

import com.android.xiu.widget.app.wallpaper.special.WallpaperSpecialModel;
import ixneren.IxneRenModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes the model from its provider and hands it out as IxneRenModel.
 */
public final class WallpaperSpecialItemFactory implements Factory<IxneRenModel> {
    private final WallpaperSpecialModule module;

    private final Provider<WallpaperSpecialModel> modelProvider;

    public WallpaperSpecialItemFactory(WallpaperSpecialModule module, Provider<WallpaperSpecialModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static WallpaperSpecialItemFactory create(WallpaperSpecialModule module, Provider<WallpaperSpecialModel> modelProvider) {
        return new WallpaperSpecialItemFactory(module, modelProvider);
    }

    public static IxneRenModel provideInstance(WallpaperSpecialModule module, Provider<WallpaperSpecialModel> modelProvider) {
        return Preconditions.checkNotNull(module.asItem(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IxneRenModel get() {
        return provideInstance(module, modelProvider);
    }
}
