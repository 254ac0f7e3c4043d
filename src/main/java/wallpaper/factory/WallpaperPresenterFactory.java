/*
 * Builds WallpaperPresenter. A WallpaperRepository and a WallpaperView are passed to its
 * constructor, then an RxErrorHandler is set through WallpaperPresenter_MembersInjector. The
 * factory stores the three providers, and get forwards them to the static newInstance, which
 * resolves each once and returns a new presenter.
 */
package wallpaper.factory;

import com.android.xiu.widget.app.wallpaper.detail.WallpaperPresenter;
import com.android.xiu.widget.app.wallpaper.detail.WallpaperPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WallpaperPresenterFactory implements Factory<WallpaperPresenter> {
  /**
   * Supplies the WallpaperRepository passed as the first constructor argument.
   */
  private final Provider<WallpaperRepository> wallpaperRepositoryProvider;

  private final Provider<WallpaperView> wallpaperViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public WallpaperPresenterFactory(
      Provider<WallpaperRepository> wallpaperRepositoryProvider,
      Provider<WallpaperView> wallpaperViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.wallpaperRepositoryProvider = wallpaperRepositoryProvider;
    this.wallpaperViewProvider = wallpaperViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static WallpaperPresenterFactory create(
      Provider<WallpaperRepository> wallpaperRepositoryProvider,
      Provider<WallpaperView> wallpaperViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new WallpaperPresenterFactory(
        wallpaperRepositoryProvider, wallpaperViewProvider, errorHandlerProvider);
  }

  public static WallpaperPresenter newInstance(
      Provider<WallpaperRepository> wallpaperRepositoryProvider,
      Provider<WallpaperView> wallpaperViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // The repository and view are fixed at construction. The error handler only arrives afterward
    // through injectErrorHandler, so code inside the constructor cannot use it.
    WallpaperPresenter instance =
        new WallpaperPresenter(wallpaperRepositoryProvider.get(), wallpaperViewProvider.get());
    WallpaperPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public WallpaperPresenter get() {
    return newInstance(wallpaperRepositoryProvider, wallpaperViewProvider, errorHandlerProvider);
  }
}
