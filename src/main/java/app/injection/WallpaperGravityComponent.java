/*
 * Declares a single inject method taking a WallpaperGravityFragment.
 */
package app.injection;

import com.android.xiu.widget.app.wallpaper.gravity.WallpaperGravityFragment;

public interface WallpaperGravityComponent {
    void inject(WallpaperGravityFragment fragment);
}
