/*
 * Returns the WallpaperView from WallpaperDetailModule.getDelegate() on each get(), refusing null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import wallpaper.factory.WallpaperView;

public final class WallpaperRepositoryFactory implements Factory<WallpaperView> {
   private final WallpaperDetailModule module;

   public WallpaperRepositoryFactory(WallpaperDetailModule module) {
      this.module = module;
   }

   public static WallpaperRepositoryFactory create(WallpaperDetailModule module) {
      // Static path to the constructor; create and new build equivalent factories.
      return new WallpaperRepositoryFactory(module);
   }

   public static WallpaperView proxyProvide(WallpaperDetailModule module) {
      return provide(module);
   }

   public static WallpaperView provide(WallpaperDetailModule module) {
      // If getDelegate() yields null, checkNotNull throws NullPointerException with this message.
      return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public WallpaperView get() {
      return proxyProvide(this.module);
   }
}
