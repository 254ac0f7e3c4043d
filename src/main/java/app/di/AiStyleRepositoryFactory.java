package app.di;

import fendeno.FendeNoView;
import dh.b_2;
import dh.d_2;

/**
 * Supplies the FendeNoView given to AiStyleModule's constructor; each get() asks the module
 * again.
 */
public final class AiStyleRepositoryFactory implements b_2<FendeNoView> {
   private final AiStyleModule module;

   public AiStyleRepositoryFactory(AiStyleModule module) {
      this.module = module;
   }

   public static AiStyleRepositoryFactory create(AiStyleModule module) {
      return new AiStyleRepositoryFactory(module);
   }

   public static FendeNoView proxyProvide(AiStyleModule module) {
      return provide(module);
   }

   /**
    * A null module throws NullPointerException at getDelegate.
    */
   public static FendeNoView provide(AiStyleModule module) {
      return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public FendeNoView get() {
      return proxyProvide(this.module);
   }
}
