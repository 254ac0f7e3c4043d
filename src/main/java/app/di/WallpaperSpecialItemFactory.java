package app.di;

import com.android.xiu.widget.app.wallpaper.special.WallpaperSpecialModel;
import ixneren.ColumnTabModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes the model from its provider and hands it out as ColumnTabModel.
 */
public final class WallpaperSpecialItemFactory implements Factory<ColumnTabModel> {
    private final WallpaperSpecialModule module;

    private final Provider<WallpaperSpecialModel> modelProvider;

    public WallpaperSpecialItemFactory(WallpaperSpecialModule module, Provider<WallpaperSpecialModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static WallpaperSpecialItemFactory create(WallpaperSpecialModule module, Provider<WallpaperSpecialModel> modelProvider) {
        return new WallpaperSpecialItemFactory(module, modelProvider);
    }

    public static ColumnTabModel provideInstance(WallpaperSpecialModule module, Provider<WallpaperSpecialModel> modelProvider) {
        return Preconditions.checkNotNull(module.asItem(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ColumnTabModel get() {
        return provideInstance(module, modelProvider);
    }
}
