package app.di;

import welnotia.home.WelnoTiaHomeView;
import dh.b_2;
import dh.d_2;

/**
 * Supplies the module's WelnoTiaHomeView delegate; each get() asks the module again, nothing is
 * cached.
 */
public final class WelnoTiaRepositoryFactory implements b_2<WelnoTiaHomeView> {
   private final WelnoTiaHomeModule module;

   public WelnoTiaRepositoryFactory(WelnoTiaHomeModule module) {
      this.module = module;
   }

   public static WelnoTiaRepositoryFactory create(WelnoTiaHomeModule module) {
      return new WelnoTiaRepositoryFactory(module);
   }

   public static WelnoTiaHomeView proxyProvide(WelnoTiaHomeModule module) {
      return provide(module);
   }

   /**
    * A null module throws NullPointerException at getDelegate.
    */
   public static WelnoTiaHomeView provide(WelnoTiaHomeModule module) {
      return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public WelnoTiaHomeView get() {
      return proxyProvide(this.module);
   }
}
