package app.di;

import dh.b_2;
import dh.d_2;
import app.rank.RankView;

/**
 * Supplies the RankView given to RankModule's constructor; nothing is cached here.
 */
public final class RankRepositoryFactory implements b_2<RankView> {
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

   /**
    * A null module throws NullPointerException at getDelegate.
    */
   public static RankView provide(RankModule module) {
      return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public RankView get() {
      return proxyProvide(this.module);
   }
}
