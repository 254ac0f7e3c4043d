/*
 * Dagger factory for WallpaperSearchResultModel, whose only dependency, the repository manager,
 * goes straight into the constructor with no members-injection step. The static create wraps a
 * provider in a factory, newInstance builds a model directly, and get delegates to newInstance, so
 * each call yields a new model.
 */
package app.wallpaper.search;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.app.search.result.WallpaperSearchResultModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WallpaperSearchResultModel_Factory implements Factory<WallpaperSearchResultModel> {
  private final Provider<IRepositoryManager> apiProvider;

  public WallpaperSearchResultModel_Factory(Provider<IRepositoryManager> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WallpaperSearchResultModel get() {
    return newInstance(apiProvider);
  }

  public static WallpaperSearchResultModel_Factory create(Provider<IRepositoryManager> apiProvider) {
    return new WallpaperSearchResultModel_Factory(apiProvider);
  }

  public static WallpaperSearchResultModel newInstance(Provider<IRepositoryManager> apiProvider) {
    return new WallpaperSearchResultModel(apiProvider.get());
  }
}
