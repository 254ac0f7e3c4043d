package app.di;

import com.android.xiu.widget.app.wallpaper.special.WallpaperSpecialModel;
import ixneren.ColumnTabModel;
import ixneren.ColumnTabView;

/**
 * Provides WallpaperSpecialFragment's view and its model as the contract.
 */
public class WallpaperSpecialModule {
    private ColumnTabView delegate;

    public WallpaperSpecialModule(ColumnTabView delegate) {
        this.delegate = delegate;
    }

    ColumnTabView getDelegate() {
        return delegate;
    }

    ColumnTabModel asItem(WallpaperSpecialModel model) {
        return model;
    }
}
