/*
 * Holds the WallpaperGravityView given at construction, which getDelegate returns unchanged;
 * bindModel returns its WallpaperGravityModel argument as the same object, typed as
 * WallpaperGravityService.
 */
package app.di;

import com.android.xiu.widget.app.wallpaper.gravity.WallpaperGravityModel;
import wallpaper.gravity.WallpaperGravityService;
import wallpaper.gravity.WallpaperGravityView;

public class WallpaperGravityModule {
    private WallpaperGravityView delegate;

    public WallpaperGravityModule(WallpaperGravityView delegate) {
        this.delegate = delegate;
    }

    WallpaperGravityService bindModel(WallpaperGravityModel model) {
        return model;
    }

    WallpaperGravityView getDelegate() {
        return delegate;
    }
}
