/*
 * Keeps a WallpaperView delegate and returns a WallpaperModel unchanged as its WallpaperRepository
 * interface; both accessors are package-private, so only classes in app.di can call them.
 */
package app.di;

import wallpaper.factory.WallpaperRepository;
import wallpaper.factory.WallpaperView;

import com.android.xiu.widget.app.wallpaper.detail.WallpaperModel;

/*
    提供 view 和 model
 */
public class WallpaperDetailModule {

    private WallpaperView delegate;

    public WallpaperDetailModule(WallpaperView delegate) {
        this.delegate = delegate;
    }

    WallpaperRepository toContract(WallpaperModel model) {
        return model;
    }

    WallpaperView getDelegate() {
        return delegate;
    }

}
