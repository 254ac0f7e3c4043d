/*
 * Supplies the FunnyListView held by the module; every get() returns that one reference after a
 * null check.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.wallpaper.funny.FunnyListView;

public final class WallpaperFunnyRepositoryFactory implements Factory<FunnyListView> {
   private final WallpaperFunnyModule module;

   public WallpaperFunnyRepositoryFactory(WallpaperFunnyModule module) {
      this.module = module;
   }

   public static WallpaperFunnyRepositoryFactory create(WallpaperFunnyModule module) {
      return new WallpaperFunnyRepositoryFactory(module);
   }

   public static FunnyListView proxyProvide(WallpaperFunnyModule module) {
      // Forwards to provide; no provider is needed because the view comes from the module.
      return provide(module);
   }

   public static FunnyListView provide(WallpaperFunnyModule module) {
      // A null view throws NullPointerException with this message.
      return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public FunnyListView get() {
      return proxyProvide(this.module);
   }
}
