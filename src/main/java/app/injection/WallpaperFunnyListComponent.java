/*
 * Declares WallpaperFunnyListFragment's single injection method, implemented by
 * DaggerWallpaperFunnyListComponent.
 */
package app.injection;

import com.android.xiu.widget.app.wallpaper.recommend.WallpaperFunnyListFragment;

public interface WallpaperFunnyListComponent {
    void inject(WallpaperFunnyListFragment fragment);
}
