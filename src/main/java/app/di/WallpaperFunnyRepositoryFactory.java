package app.di;

import dh.b_2;
import dh.d_2;
import app.wallpaper.funny.FunnyListView;

/**
 * Supplies the FunnyListView given to WallpaperFunnyModule's constructor; each get() asks the
 * module again.
 */
public final class WallpaperFunnyRepositoryFactory implements b_2<FunnyListView> {
   private final WallpaperFunnyModule module;

   public WallpaperFunnyRepositoryFactory(WallpaperFunnyModule module) {
      this.module = module;
   }

   public static WallpaperFunnyRepositoryFactory create(WallpaperFunnyModule module) {
      return new WallpaperFunnyRepositoryFactory(module);
   }

   public static FunnyListView proxyProvide(WallpaperFunnyModule module) {
      return provide(module);
   }

   /**
    * A null module throws NullPointerException at getDelegate, before any result exists.
    */
   public static FunnyListView provide(WallpaperFunnyModule module) {
      return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public FunnyListView get() {
      return proxyProvide(this.module);
   }
}
