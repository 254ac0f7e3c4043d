package app.di;

import fendeno.FendeNoService;
import com.android.xiu.widget.app.welnotia.style.FendeNoModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies module.adapt(model), which is the FendeNoModel itself typed as FendeNoService.
 */
public final class AiStylePresenterFactory implements Factory<FendeNoService> {
   private final AiStyleModule module;
   private final Provider<FendeNoModel> modelProvider;

   public AiStylePresenterFactory(AiStyleModule module, Provider<FendeNoModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public static AiStylePresenterFactory create(AiStyleModule module, Provider<FendeNoModel> modelProvider) {
      return new AiStylePresenterFactory(module, modelProvider);
   }

   /**
    * Asks modelProvider for a model on every call; reuse across calls depends on that provider.
    */
   public static FendeNoService proxyProvide(AiStyleModule module, Provider<FendeNoModel> modelProvider) {
      return provide(module, modelProvider.get());
   }

   /**
    * Static form for callers already holding a model.
    */
   public static FendeNoService provide(AiStyleModule module, FendeNoModel model) {
      return Preconditions.checkNotNull(module.adapt(model), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public FendeNoService get() {
      return proxyProvide(this.module, this.modelProvider);
   }
}
