package app.di;

import welnotia.home.WelnoTiaHomeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's WelnoTiaHomeView delegate; each get() asks the module again, nothing is
 * cached.
 */
public final class WelnoTiaRepositoryFactory implements Factory<WelnoTiaHomeView> {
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
      return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public WelnoTiaHomeView get() {
      return proxyProvide(this.module);
   }
}
