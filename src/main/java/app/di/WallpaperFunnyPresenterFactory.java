/*
 * Produces FunnyListDataSource by taking a WallpaperFunnyListModel from the provider, adapting it
 * through the module and checking that it is not null. Nothing is stored between calls, so each
 * get() repeats the lookup.
 */
package app.di;

import com.android.xiu.widget.app.wallpaper.recommend.WallpaperFunnyListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.wallpaper.funny.FunnyListDataSource;

public final class WallpaperFunnyPresenterFactory implements Factory<FunnyListDataSource> {
   private final WallpaperFunnyModule module;
   private final Provider<WallpaperFunnyListModel> modelProvider;

   public WallpaperFunnyPresenterFactory(WallpaperFunnyModule module, Provider<WallpaperFunnyListModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public static WallpaperFunnyPresenterFactory create(WallpaperFunnyModule module, Provider<WallpaperFunnyListModel> modelProvider) {
      return new WallpaperFunnyPresenterFactory(module, modelProvider);
   }

   public static FunnyListDataSource proxyProvide(WallpaperFunnyModule module, Provider<WallpaperFunnyListModel> modelProvider) {
      // modelProvider.get() runs on every call, and its result is passed straight to provide.
      return provide(module, modelProvider.get());
   }

   public static FunnyListDataSource provide(WallpaperFunnyModule module, WallpaperFunnyListModel model) {
      // Example: if the provider yields null, adapt returns null and checkNotNull throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(module.adapt(model), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public FunnyListDataSource get() {
      return proxyProvide(this.module, this.modelProvider);
   }
}
