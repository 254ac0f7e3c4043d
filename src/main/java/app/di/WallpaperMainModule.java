/*
 * Holds the WallpaperMainView for WallpaperMainViewFactory and exposes a WallpaperMainModel, with
 * no conversion, as its WallpaperMainService interface for WallpaperMainModelFactory.
 */
package app.di;

import app.wallpaper2.WallpaperMainService;
import app.wallpaper2.WallpaperMainView;

import com.android.xiu.widget.app.wallpaper.main.WallpaperMainModel;

public class WallpaperMainModule {

  private WallpaperMainView delegate;

  public WallpaperMainModule(WallpaperMainView delegate) {
    this.delegate = delegate;
  }

  WallpaperMainService toContract(WallpaperMainModel model) {
    return model;
  }

  WallpaperMainView getDelegate() {
    return delegate;
  }

}
