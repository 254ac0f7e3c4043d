package app.wallpaper2;

import com.android.xiu.widget.app.wallpaper.main.WallpaperMainPresenter;
import com.android.xiu.widget.app.wallpaper.main.WallpaperMainPresenterInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new WallpaperMainPresenter on every get(), then hands it the error handler.
 */
public final class WallpaperMainPresenterFactory implements Factory<WallpaperMainPresenter> {
  private final Provider<WallpaperMainService> modelProvider;

  private final Provider<WallpaperMainView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public WallpaperMainPresenterFactory(Provider<WallpaperMainService> modelProvider,
      Provider<WallpaperMainView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static WallpaperMainPresenterFactory create(Provider<WallpaperMainService> modelProvider,
      Provider<WallpaperMainView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new WallpaperMainPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  @Override
  public WallpaperMainPresenter get() {
    WallpaperMainPresenter instance = new WallpaperMainPresenter(modelProvider.get(), viewProvider.get());
    WallpaperMainPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
