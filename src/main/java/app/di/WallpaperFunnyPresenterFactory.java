package app.di;

import com.android.xiu.widget.app.wallpaper.recommend.WallpaperFunnyListModel;
import dh.b_2;
import dh.d_2;
import eh.a_2;
import app.wallpaper.funny.FunnyListDataSource;

/**
 * Supplies module.adapt(model), which is the WallpaperFunnyListModel itself typed as
 * FunnyListDataSource.
 */
public final class WallpaperFunnyPresenterFactory implements b_2<FunnyListDataSource> {
   private final WallpaperFunnyModule module;
   private final a_2<WallpaperFunnyListModel> modelProvider;

   public WallpaperFunnyPresenterFactory(WallpaperFunnyModule module, a_2<WallpaperFunnyListModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public static WallpaperFunnyPresenterFactory create(WallpaperFunnyModule module, a_2<WallpaperFunnyListModel> modelProvider) {
      return new WallpaperFunnyPresenterFactory(module, modelProvider);
   }

   /**
    * modelProvider.get() runs on every call; whether the same model comes back is up to that
    * provider.
    */
   public static FunnyListDataSource proxyProvide(WallpaperFunnyModule module, a_2<WallpaperFunnyListModel> modelProvider) {
      return provide(module, modelProvider.get());
   }

   /**
    * Static form for callers already holding a model; a null module throws NullPointerException at
    * adapt.
    */
   public static FunnyListDataSource provide(WallpaperFunnyModule module, WallpaperFunnyListModel model) {
      return d_2.b(module.adapt(model), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public FunnyListDataSource get() {
      return proxyProvide(this.module, this.modelProvider);
   }
}
