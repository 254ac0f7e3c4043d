package app.di;

import welnotia.home.AiDrawingHomeApi;
import com.android.xiu.widget.app.welnotia.draw.AiDrawingHomeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a model and passes it through module.toContract; no result is
 * kept.
 */
public final class AiDrawingHomeApiFactory implements Factory<AiDrawingHomeApi> {
   private final AiDrawingHomeModule module;
   private final Provider<AiDrawingHomeModel> modelProvider;

   public AiDrawingHomeApiFactory(AiDrawingHomeModule module, Provider<AiDrawingHomeModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public static AiDrawingHomeApiFactory create(AiDrawingHomeModule module, Provider<AiDrawingHomeModel> modelProvider) {
      return new AiDrawingHomeApiFactory(module, modelProvider);
   }

   public static AiDrawingHomeApi proxyProvide(AiDrawingHomeModule module, Provider<AiDrawingHomeModel> modelProvider) {
      return provide(module, modelProvider.get());
   }

   /**
    * Static form for callers that already hold a model, skipping the provider lookup.
    */
   public static AiDrawingHomeApi provide(AiDrawingHomeModule module, AiDrawingHomeModel model) {
      return Preconditions.checkNotNull(module.toContract(model), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public AiDrawingHomeApi get() {
      return proxyProvide(this.module, this.modelProvider);
   }
}
