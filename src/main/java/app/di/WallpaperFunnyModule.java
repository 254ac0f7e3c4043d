/*
 * Holds a FunnyListView given at construction and hands a WallpaperFunnyListModel back as
 * FunnyListDataSource, the same object re-typed.
 */
package app.di;

import com.android.xiu.widget.app.wallpaper.recommend.WallpaperFunnyListModel;
import app.wallpaper.funny.FunnyListDataSource;
import app.wallpaper.funny.FunnyListView;

public class WallpaperFunnyModule {
    private FunnyListView delegate;

    /**
     * Accepts null; the failure only appears when a factory reads the view.
     */
    public WallpaperFunnyModule(FunnyListView delegate) {
        this.delegate = delegate;
    }

    FunnyListView getDelegate() {
        return delegate;
    }

    FunnyListDataSource adapt(WallpaperFunnyListModel sceneModel) {
        return sceneModel;
    }
}
