/*
 * Produces a WallpaperRepository from a WallpaperModel provider and the WallpaperDetailModule's
 * toContract, with a null check. The module and provider are fixed at construction.
 */
package app.di;

import com.android.xiu.widget.app.wallpaper.detail.WallpaperModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import wallpaper.factory.WallpaperRepository;

public final class WallpaperPresenterFactory implements Factory<WallpaperRepository> {
   private final WallpaperDetailModule module;
   private final Provider<WallpaperModel> modelProvider;

   public WallpaperPresenterFactory(WallpaperDetailModule module, Provider<WallpaperModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public static WallpaperPresenterFactory create(WallpaperDetailModule module, Provider<WallpaperModel> modelProvider) {
      return new WallpaperPresenterFactory(module, modelProvider);
   }

   public static WallpaperRepository proxyProvide(WallpaperDetailModule module, Provider<WallpaperModel> modelProvider) {
      // The provider is asked once per call, so repeated get() calls may receive different models
      // if the provider returns new ones.
      return provide(module, modelProvider.get());
   }

   public static WallpaperRepository provide(WallpaperDetailModule module, WallpaperModel model) {
      // The conversion uses toContract rather than adapt; a null result throws
      // NullPointerException carrying this message.
      return Preconditions.checkNotNull(module.toContract(model), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public WallpaperRepository get() {
      return proxyProvide(this.module, this.modelProvider);
   }
}
