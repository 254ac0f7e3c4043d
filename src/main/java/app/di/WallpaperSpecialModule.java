package app.di;

import com.android.xiu.widget.app.wallpaper.special.WallpaperSpecialModel;
import ixneren.IxneRenModel;
import ixneren.IxneRenView;

/**
 * Provides WallpaperSpecialFragment's view and its model as the contract.
 */
public class WallpaperSpecialModule {
    private IxneRenView delegate;

    public WallpaperSpecialModule(IxneRenView delegate) {
        this.delegate = delegate;
    }

    IxneRenView getDelegate() {
        return delegate;
    }

    IxneRenModel asItem(WallpaperSpecialModel model) {
        return model;
    }
}
