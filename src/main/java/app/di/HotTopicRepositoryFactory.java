package app.di;

import dh.b_2;
import dh.d_2;
import app.hottopic.HotTopicView;

/**
 * Supplies the HotTopicView given to HotTopicModule's constructor; nothing is cached here.
 */
public final class HotTopicRepositoryFactory implements b_2<HotTopicView> {
   private final HotTopicModule module;

   public HotTopicRepositoryFactory(HotTopicModule module) {
      this.module = module;
   }

   public static HotTopicRepositoryFactory create(HotTopicModule module) {
      return new HotTopicRepositoryFactory(module);
   }

   public static HotTopicView proxyProvide(HotTopicModule module) {
      return provide(module);
   }

   /**
    * A null module throws NullPointerException at getDelegate.
    */
   public static HotTopicView provide(HotTopicModule module) {
      return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public HotTopicView get() {
      return proxyProvide(this.module);
   }
}
