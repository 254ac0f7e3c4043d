/*
 * Provides a ResourceSource taken from UserInfoEditModule.getDelegate(), checked for null on every
 * get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import useredit.ResourceSource;

public final class ResourceFactory implements Factory<ResourceSource> {
   private final UserInfoEditModule module;

   public ResourceFactory(UserInfoEditModule module) {
      this.module = module;
   }

   /**
    * Static shortcut to the constructor; the factory holds only the module.
    */
   public static ResourceFactory create(UserInfoEditModule module) {
      return new ResourceFactory(module);
   }

   public static ResourceSource proxyProvide(UserInfoEditModule module) {
      return provide(module);
   }

   public static ResourceSource provide(UserInfoEditModule module) {
      // A null delegate throws NullPointerException with this message rather than being returned.
      return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public ResourceSource get() {
      return proxyProvide(this.module);
   }
}
