/*
 * Supplies a ConfigContract by reading getDelegate() from the FoundHomeModule it was built with,
 * and checks the value for null on each get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import foundhome.ConfigContract;

public final class ConfigFactory implements Factory<ConfigContract> {
   private final FoundHomeModule module;

   public ConfigFactory(FoundHomeModule module) {
      this.module = module;
   }

   public static ConfigFactory create(FoundHomeModule module) {
      return new ConfigFactory(module);
   }

   public static ConfigContract proxyProvide(FoundHomeModule module) {
      return provide(module);
   }

   public static ConfigContract provide(FoundHomeModule module) {
      // The delegate must be non-null; otherwise this throws NullPointerException with the
      // message.
      return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public ConfigContract get() {
      return proxyProvide(this.module);
   }
}
