package app.di;

import app.wallpaper.search.SearchResultDataSource;
import app.wallpaper.search.SearchResultView;
import com.android.xiu.widget.app.search.result.WallpaperSearchResultModel;

/**
 * Provides WallpaperSearchResultFragment's view and its model as the contract.
 */
public class WallpaperSearchResultModule {
    private SearchResultView delegate;

    public WallpaperSearchResultModule(SearchResultView delegate) {
        this.delegate = delegate;
    }

    SearchResultView getDelegate() {
        return delegate;
    }

    SearchResultDataSource asItem(WallpaperSearchResultModel model) {
        return model;
    }
}
