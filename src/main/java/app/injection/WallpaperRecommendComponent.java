package app.injection;

import com.android.xiu.widget.app.wallpaper.home.WallpaperRecommendFragment;

/**
 * Injection contract for WallpaperRecommendFragment; it declares no Builder of its own.
 */
public interface WallpaperRecommendComponent {
    void inject(WallpaperRecommendFragment fragment);
}
