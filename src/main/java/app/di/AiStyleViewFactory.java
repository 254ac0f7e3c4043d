/*
 * Hands out the view held by the module; get() goes through proxyProvide to provide, so every call
 * returns that one delegate.
 */
package app.di;

import fendeno.AiStyleHomeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AiStyleViewFactory implements Factory<AiStyleHomeView> {
   private final AiStyleModule module;

   public AiStyleViewFactory(AiStyleModule module) {
      this.module = module;
   }

   public static AiStyleViewFactory create(AiStyleModule module) {
      return new AiStyleViewFactory(module);
   }

   public static AiStyleHomeView proxyProvide(AiStyleModule module) {
      return provide(module);
   }

   public static AiStyleHomeView provide(AiStyleModule module) {
      // A module built with a null view makes this throw NullPointerException with the message
      // instead of returning null.
      return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public AiStyleHomeView get() {
      return proxyProvide(this.module);
   }
}
