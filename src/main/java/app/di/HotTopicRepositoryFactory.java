/*
 * Supplies the HotTopicView kept by the module, returning that same object on every get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.hottopic.HotTopicView;

public final class HotTopicRepositoryFactory implements Factory<HotTopicView> {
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

   public static HotTopicView provide(HotTopicModule module) {
      // If the module was given a null view, this throws NullPointerException with this message
      // when get() is called.
      return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public HotTopicView get() {
      return proxyProvide(this.module);
   }
}
