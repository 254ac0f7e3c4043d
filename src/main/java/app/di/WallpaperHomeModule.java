/*
 * Keeps the WallpaperHomeView given to its constructor for getDelegate; bindModel returns its
 * WallpaperHomeModel argument as the same object, typed as WallpaperHomeApi.
 */
package app.di;

import com.android.xiu.widget.app.wallpaper.home.WallpaperHomeModel;
import wallpaperhome.WallpaperHomeApi;
import wallpaperhome.WallpaperHomeView;

public class WallpaperHomeModule {
    private WallpaperHomeView delegate;

    public WallpaperHomeModule(WallpaperHomeView delegate) {
        this.delegate = delegate;
    }

    WallpaperHomeApi bindModel(WallpaperHomeModel model) {
        return model;
    }

    WallpaperHomeView getDelegate() {
        return delegate;
    }
}
