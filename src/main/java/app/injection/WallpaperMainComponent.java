/*
 * Declares a single inject method taking a WallpaperMainFragment.
 */
package app.injection;

import com.android.xiu.widget.app.wallpaper.main.WallpaperMainFragment;

public interface WallpaperMainComponent {
    void inject(WallpaperMainFragment fragment);
}
