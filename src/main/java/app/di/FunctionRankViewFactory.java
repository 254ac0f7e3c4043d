package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.welsara.FunctionRankContractView;

/**
 * Supplies the FunctionRankContractView given to FunctionRankModule's constructor; each get() asks
 * the module again, nothing cached.
 */
public final class FunctionRankViewFactory implements Factory<FunctionRankContractView> {
   private final FunctionRankModule module;

   public FunctionRankViewFactory(FunctionRankModule module) {
      this.module = module;
   }

   public static FunctionRankViewFactory create(FunctionRankModule module) {
      return new FunctionRankViewFactory(module);
   }

   public static FunctionRankContractView proxyProvide(FunctionRankModule module) {
      return provide(module);
   }

   /**
    * A null module throws NullPointerException at getDelegate.
    */
   public static FunctionRankContractView provide(FunctionRankModule module) {
      return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public FunctionRankContractView get() {
      return proxyProvide(this.module);
   }
}
