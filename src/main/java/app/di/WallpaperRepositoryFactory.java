package app.di;

import dh.b_2;
import dh.d_2;
import wallpaper.factory.WallpaperView;

/**
 * Supplies the WallpaperView delegate of WallpaperDetailModule; no result is kept, so each get()
 * asks the module again.
 */
public final class WallpaperRepositoryFactory implements b_2<WallpaperView> {
   private final WallpaperDetailModule module;

   public WallpaperRepositoryFactory(WallpaperDetailModule module) {
      this.module = module;
   }

   public static WallpaperRepositoryFactory create(WallpaperDetailModule module) {
      return new WallpaperRepositoryFactory(module);
   }

   public static WallpaperView proxyProvide(WallpaperDetailModule module) {
      return provide(module);
   }

   /**
    * A null module throws NullPointerException at getDelegate.
    */
   public static WallpaperView provide(WallpaperDetailModule module) {
      return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public WallpaperView get() {
      return proxyProvide(this.module);
   }
}
