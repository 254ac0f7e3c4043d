/*
 * Dagger factory that builds WallpaperFunnyListModel: the repository manager goes into the
 * constructor, then Gson and the Application are set through the members injector. Each get call
 * delegates to newInstance, which constructs a fresh model and calls every provider's get again,
 * so this factory itself caches nothing.
 */
package app.wallpaper.funny;

import android.app.Application;

import com.android.xiu.widget.app.wallpaper.recommend.WallpaperFunnyListModel;
import com.android.xiu.widget.app.wallpaper.recommend.WallpaperFunnyListModel_MembersInjector;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WallpaperFunnyListModel_Factory implements Factory<WallpaperFunnyListModel> {
  private final Provider<IRepositoryManager> apiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WallpaperFunnyListModel_Factory(Provider<IRepositoryManager> apiProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WallpaperFunnyListModel get() {
    return newInstance(apiProvider, gsonProvider, applicationProvider);
  }

  public static WallpaperFunnyListModel_Factory create(Provider<IRepositoryManager> apiProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new WallpaperFunnyListModel_Factory(apiProvider, gsonProvider, applicationProvider);
  }

  public static WallpaperFunnyListModel newInstance(Provider<IRepositoryManager> apiProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Construction comes first so there is an instance to inject into; Gson and the Application
    // are therefore not yet set while the constructor runs.
    WallpaperFunnyListModel instance = new WallpaperFunnyListModel(apiProvider.get());
    WallpaperFunnyListModel_MembersInjector.injectGson(instance, gsonProvider.get());
    WallpaperFunnyListModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
