/*
 * Dagger factory that builds WallpaperFunnyListPresenter by passing the FunnyListDataSource model
 * and FunnyListView view to its constructor, then setting the RxErrorHandler through the members
 * injector. Providers are stored unresolved and read only in newInstance, so each get call builds
 * a new presenter from whatever the providers return at that moment; nothing is cached here.
 */
package app.wallpaper.funny;

import com.android.xiu.widget.app.wallpaper.recommend.WallpaperFunnyListPresenter;
import com.android.xiu.widget.app.wallpaper.recommend.WallpaperFunnyListPresenter_MembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WallpaperFunnyListPresenter_Factory implements Factory<WallpaperFunnyListPresenter> {
  private final Provider<FunnyListDataSource> modelProvider;

  private final Provider<FunnyListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public WallpaperFunnyListPresenter_Factory(Provider<FunnyListDataSource> modelProvider, Provider<FunnyListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public WallpaperFunnyListPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static WallpaperFunnyListPresenter_Factory create(Provider<FunnyListDataSource> modelProvider, Provider<FunnyListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new WallpaperFunnyListPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static WallpaperFunnyListPresenter newInstance(Provider<FunnyListDataSource> modelProvider, Provider<FunnyListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // The error handler is injected after construction, so it is still unset while the presenter's
    // constructor runs.
    WallpaperFunnyListPresenter instance = new WallpaperFunnyListPresenter(modelProvider.get(), viewProvider.get());
    WallpaperFunnyListPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
