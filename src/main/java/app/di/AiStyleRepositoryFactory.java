package app.di;

import fendeno.AiStyleHomeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AiStyleHomeView given to AiStyleModule's constructor; each get() asks the module
 * again.
 */
public final class AiStyleRepositoryFactory implements Factory<AiStyleHomeView> {
   private final AiStyleModule module;

   public AiStyleRepositoryFactory(AiStyleModule module) {
      this.module = module;
   }

   public static AiStyleRepositoryFactory create(AiStyleModule module) {
      return new AiStyleRepositoryFactory(module);
   }

   public static AiStyleHomeView proxyProvide(AiStyleModule module) {
      return provide(module);
   }

   /**
    * A null module throws NullPointerException at getDelegate.
    */
   public static AiStyleHomeView provide(AiStyleModule module) {
      return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public AiStyleHomeView get() {
      return proxyProvide(this.module);
   }
}
