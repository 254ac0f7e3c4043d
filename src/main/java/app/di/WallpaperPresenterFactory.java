package app.di;

import com.android.xiu.widget.app.wallpaper.detail.WallpaperModel;
import dh.b_2;
import dh.d_2;
import eh.a_2;
import wallpaper.factory.WallpaperRepository;

/**
 * Turns a model from modelProvider into a repository via module.toContract; nothing is cached
 * here.
 */
public final class WallpaperPresenterFactory implements b_2<WallpaperRepository> {
   private final WallpaperDetailModule module;
   private final a_2<WallpaperModel> modelProvider;

   public WallpaperPresenterFactory(WallpaperDetailModule module, a_2<WallpaperModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public static WallpaperPresenterFactory create(WallpaperDetailModule module, a_2<WallpaperModel> modelProvider) {
      return new WallpaperPresenterFactory(module, modelProvider);
   }

   /**
    * Reads modelProvider once per call, so whether models are shared depends on that provider, not
    * this class.
    */
   public static WallpaperRepository proxyProvide(WallpaperDetailModule module, a_2<WallpaperModel> modelProvider) {
      return provide(module, modelProvider.get());
   }

   public static WallpaperRepository provide(WallpaperDetailModule module, WallpaperModel model) {
      return d_2.b(module.toContract(model), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public WallpaperRepository get() {
      return proxyProvide(this.module, this.modelProvider);
   }
}
