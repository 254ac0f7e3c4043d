package app.di;

import fendeno.FendeNoView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the FendeNoView given to AiStyleModule's constructor; each get() asks the module
 * again.
 */
public final class AiStyleRepositoryFactory implements Factory<FendeNoView> {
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
      return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public FendeNoView get() {
      return proxyProvide(this.module);
   }
}
