/*
 * Holds the DiyWallpaperView supplied to its constructor for getDelegate to return; bindModel
 * passes its DiyWallpaperModel back as a DiyWallpaperApi without change.
 */
package app.di;

import com.android.xiu.widget.app.wallpaper.diy.DiyWallpaperModel;
import m4.DiyWallpaperApi;
import m4.DiyWallpaperView;

public class DiyWallpaperModule {
    private DiyWallpaperView delegate;

    public DiyWallpaperModule(DiyWallpaperView delegate) {
        this.delegate = delegate;
    }

    DiyWallpaperApi bindModel(DiyWallpaperModel model) {
        return model;
    }

    DiyWallpaperView getDelegate() {
        return delegate;
    }
}
