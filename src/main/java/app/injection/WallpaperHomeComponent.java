/*
 * Declares one inject method taking the WallpaperHomeFragment to be filled.
 */
package app.injection;

import com.android.xiu.widget.app.wallpaper.home.WallpaperHomeFragment;

public interface WallpaperHomeComponent {
    void inject(WallpaperHomeFragment fragment);
}
