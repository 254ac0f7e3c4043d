/*
 * Dagger factory that builds WallpaperSearchResultPresenter from a SearchResultDataSource model
 * and SearchResultView view via its constructor, then sets the RxErrorHandler through
 * SearchResultPresenterMembersInjector. It follows the same shape as the funny-list presenter
 * factory: get delegates to newInstance, so every call produces a new presenter and resolves all
 * three providers again.
 */
package app.wallpaper.search;

import com.android.xiu.widget.app.search.result.SearchResultPresenterMembersInjector;
import com.android.xiu.widget.app.search.result.WallpaperSearchResultPresenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WallpaperSearchResultPresenter_Factory implements Factory<WallpaperSearchResultPresenter> {
  private final Provider<SearchResultDataSource> modelProvider;

  private final Provider<SearchResultView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public WallpaperSearchResultPresenter_Factory(Provider<SearchResultDataSource> modelProvider, Provider<SearchResultView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public WallpaperSearchResultPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static WallpaperSearchResultPresenter_Factory create(Provider<SearchResultDataSource> modelProvider, Provider<SearchResultView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new WallpaperSearchResultPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static WallpaperSearchResultPresenter newInstance(Provider<SearchResultDataSource> modelProvider, Provider<SearchResultView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    WallpaperSearchResultPresenter instance = new WallpaperSearchResultPresenter(modelProvider.get(), viewProvider.get());
    // Field injection of the error handler happens after the constructor returns, so the
    // constructor cannot rely on it; the injector class used here is
    // SearchResultPresenterMembersInjector.
    SearchResultPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
