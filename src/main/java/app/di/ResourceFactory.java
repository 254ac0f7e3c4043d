package app.di;

import dh.b_2;
import dh.d_2;
import userinfoedit.ResourceSource;

/**
 * Keeps no result; each get() reaches module.getDelegate(), so it follows whatever the module
 * holds at that moment.
 */
public final class ResourceFactory implements b_2<ResourceSource> {
   private final UserInfoEditModule module;

   public ResourceFactory(UserInfoEditModule module) {
      this.module = module;
   }

   public static ResourceFactory create(UserInfoEditModule module) {
      return new ResourceFactory(module);
   }

   public static ResourceSource proxyProvide(UserInfoEditModule module) {
      return provide(module);
   }

   public static ResourceSource provide(UserInfoEditModule module) {
      return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public ResourceSource get() {
      return proxyProvide(this.module);
   }
}
