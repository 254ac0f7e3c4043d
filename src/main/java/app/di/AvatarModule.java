/*
 * Holds the WallpaperView given at construction and hands it back unchanged from getDelegate.
 * bindModel returns its AvatarModel argument as the AvatarApi type, and the factories in this
 * package read both.
 */
package app.di;

import com.android.xiu.widget.app.wallpaper.avatar.AvatarModel;
import wallpaper.AvatarApi;
import wallpaper.WallpaperView;

public class AvatarModule {
    private WallpaperView delegate;

    public AvatarModule(WallpaperView delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the same AvatarModel, typed as AvatarApi.
     */
    AvatarApi bindModel(AvatarModel model) {
        return model;
    }

    WallpaperView getDelegate() {
        return delegate;
    }
}
