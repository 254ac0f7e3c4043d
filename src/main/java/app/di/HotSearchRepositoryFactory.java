/*
 * Returns the HotSearchContractView obtained from the module's getDelegate() on each get(), after
 * a null check.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hotsearchcontract.HotSearchContractView;

public final class HotSearchRepositoryFactory implements Factory<HotSearchContractView> {
   private final HotSearchModule module;

   public HotSearchRepositoryFactory(HotSearchModule module) {
      this.module = module;
   }

   public static HotSearchRepositoryFactory create(HotSearchModule module) {
      return new HotSearchRepositoryFactory(module);
   }

   /**
    * Only forwards to provide; it takes no provider because the view comes straight from the
    * module.
    */
   public static HotSearchContractView proxyProvide(HotSearchModule module) {
      return provide(module);
   }

   public static HotSearchContractView provide(HotSearchModule module) {
      // Throws NullPointerException with this message if getDelegate() returns null.
      return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public HotSearchContractView get() {
      return proxyProvide(this.module);
   }
}
