package app.injection;

import com.android.xiu.widget.app.wallpaper.detail.WallpaperFragment;

/**
 * Fills WallpaperFragment's presenter.
 */
public interface WallpaperComponent {

    void inject(WallpaperFragment fragment);
}
