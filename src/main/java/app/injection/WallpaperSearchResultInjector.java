/*
 * Declares the single operation that injects dependencies into a WallpaperSearchResultFragment.
 */
package app.injection;

import com.android.xiu.widget.app.search.result.WallpaperSearchResultFragment;

public interface WallpaperSearchResultInjector {
    void inject(WallpaperSearchResultFragment fragment);
}
