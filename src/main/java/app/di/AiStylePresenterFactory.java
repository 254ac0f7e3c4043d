package app.di;

import fendeno.FendeNoService;
import com.android.xiu.widget.app.welnotia.style.FendeNoModel;
import dh.b_2;
import dh.d_2;
import eh.a_2;

/**
 * Supplies module.adapt(model), which is the FendeNoModel itself typed as FendeNoService.
 */
public final class AiStylePresenterFactory implements b_2<FendeNoService> {
   private final AiStyleModule module;
   private final a_2<FendeNoModel> modelProvider;

   public AiStylePresenterFactory(AiStyleModule module, a_2<FendeNoModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public static AiStylePresenterFactory create(AiStyleModule module, a_2<FendeNoModel> modelProvider) {
      return new AiStylePresenterFactory(module, modelProvider);
   }

   /**
    * Asks modelProvider for a model on every call; reuse across calls depends on that provider.
    */
   public static FendeNoService proxyProvide(AiStyleModule module, a_2<FendeNoModel> modelProvider) {
      return provide(module, modelProvider.get());
   }

   /**
    * Static form for callers already holding a model.
    */
   public static FendeNoService provide(AiStyleModule module, FendeNoModel model) {
      return d_2.b(module.adapt(model), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public FendeNoService get() {
      return proxyProvide(this.module, this.modelProvider);
   }
}
