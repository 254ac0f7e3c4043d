/*
 * Supplies the service by asking the injected provider for a model and passing it through the
 * module's adapt, refusing a null result. Nothing is cached, so every get() repeats the whole
 * chain.
 */
package app.di;

import fendeno.AiStyleHomeService;
import com.android.xiu.widget.app.welnotia.style.AiStyleHomeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AiStyleServiceFactory implements Factory<AiStyleHomeService> {
   private final AiStyleModule module;
   private final Provider<AiStyleHomeModel> modelProvider;

   public AiStyleServiceFactory(AiStyleModule module, Provider<AiStyleHomeModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public static AiStyleServiceFactory create(AiStyleModule module, Provider<AiStyleHomeModel> modelProvider) {
      return new AiStyleServiceFactory(module, modelProvider);
   }

   public static AiStyleHomeService proxyProvide(AiStyleModule module, Provider<AiStyleHomeModel> modelProvider) {
      // One provider lookup per call; whether that model is new or shared is up to the provider.
      return provide(module, modelProvider.get());
   }

   public static AiStyleHomeService provide(AiStyleModule module, AiStyleHomeModel model) {
      // Callers that already hold a model can call this directly; a null from adapt throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(module.adapt(model), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public AiStyleHomeService get() {
      return proxyProvide(this.module, this.modelProvider);
   }
}
