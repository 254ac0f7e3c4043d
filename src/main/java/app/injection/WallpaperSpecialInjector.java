/*
 * Declares the single operation that injects dependencies into a WallpaperSpecialFragment.
 */
package app.injection;

import com.android.xiu.widget.app.wallpaper.special.WallpaperSpecialFragment;

public interface WallpaperSpecialInjector {
    void inject(WallpaperSpecialFragment fragment);
}
