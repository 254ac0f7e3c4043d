/*
 * Returns the RankView held by the module; get(), proxyProvide and provide form a straight chain
 * with no other state.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.rank.RankView;

public final class RankRepositoryFactory implements Factory<RankView> {
   private final RankModule module;

   public RankRepositoryFactory(RankModule module) {
      this.module = module;
   }

   public static RankRepositoryFactory create(RankModule module) {
      return new RankRepositoryFactory(module);
   }

   public static RankView proxyProvide(RankModule module) {
      return provide(module);
   }

   public static RankView provide(RankModule module) {
      // A null view surfaces here as NullPointerException with the message.
      return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public RankView get() {
      return proxyProvide(this.module);
   }
}
