package app.di;

import app.wallpaper.search.SearchResultView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() hands out the view the module was built with.
 */
public final class WallpaperSearchDelegateFactory implements Factory<SearchResultView> {
    private final WallpaperSearchResultModule module;

    public WallpaperSearchDelegateFactory(WallpaperSearchResultModule module) {
        this.module = module;
    }

    public static WallpaperSearchDelegateFactory create(WallpaperSearchResultModule module) {
        return new WallpaperSearchDelegateFactory(module);
    }

    public static SearchResultView provideInstance(WallpaperSearchResultModule module) {
        return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchResultView get() {
        return provideInstance(module);
    }
}
