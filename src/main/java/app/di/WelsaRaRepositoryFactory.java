package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.welsara.WelsaRaContractView;

/**
 * Supplies the WelsaRaContractView given to WelsaRaModule's constructor; each get() asks
 * the module again, nothing cached.
 */
public final class WelsaRaRepositoryFactory implements Factory<WelsaRaContractView> {
   private final WelsaRaModule module;

   public WelsaRaRepositoryFactory(WelsaRaModule module) {
      this.module = module;
   }

   public static WelsaRaRepositoryFactory create(WelsaRaModule module) {
      return new WelsaRaRepositoryFactory(module);
   }

   public static WelsaRaContractView proxyProvide(WelsaRaModule module) {
      return provide(module);
   }

   /**
    * A null module throws NullPointerException at getDelegate.
    */
   public static WelsaRaContractView provide(WelsaRaModule module) {
      return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public WelsaRaContractView get() {
      return proxyProvide(this.module);
   }
}
