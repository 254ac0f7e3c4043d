package app.injection;

import com.android.xiu.widget.app.wallpaper.diy.DiyWallpaperFragment;

/**
 * Fills DiyWallpaperFragment's presenter.
 */
public interface DiyWallpaperComponent {

    void inject(DiyWallpaperFragment fragment);
}
