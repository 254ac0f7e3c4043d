package app.injection;

import com.android.xiu.widget.app.wallpaper.home.WallpaperHome1Fragment;

/**
 * Injection contract for WallpaperHome1Fragment; it declares no Builder of its own.
 */
public interface WallpaperHome1Component {
    void inject(WallpaperHome1Fragment fragment);
}
