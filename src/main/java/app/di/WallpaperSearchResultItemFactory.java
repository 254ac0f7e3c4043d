package app.di;

import app.wallpaper.search.SearchResultDataSource;
import com.android.xiu.widget.app.search.result.WallpaperSearchResultModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes the model from its provider and hands it out as SearchResultDataSource.
 */
public final class WallpaperSearchResultItemFactory implements Factory<SearchResultDataSource> {
    private final WallpaperSearchResultModule module;

    private final Provider<WallpaperSearchResultModel> modelProvider;

    public WallpaperSearchResultItemFactory(WallpaperSearchResultModule module, Provider<WallpaperSearchResultModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static WallpaperSearchResultItemFactory create(WallpaperSearchResultModule module, Provider<WallpaperSearchResultModel> modelProvider) {
        return new WallpaperSearchResultItemFactory(module, modelProvider);
    }

    public static SearchResultDataSource provideInstance(WallpaperSearchResultModule module, Provider<WallpaperSearchResultModel> modelProvider) {
        return Preconditions.checkNotNull(module.asItem(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchResultDataSource get() {
        return provideInstance(module, modelProvider);
    }
}
