package app.di;

import welnotia.WelnoTiaHomeService;
import com.android.xiu.widget.app.welnotia.draw.WelnoTiaHomeModel;
import dh.b_2;
import dh.d_2;
import eh.a_2;

/**
 * Each get() asks modelProvider for a model and passes it through module.toContract; no result is
 * kept.
 */
public final class WelnoTiaPresenterFactory implements b_2<WelnoTiaHomeService> {
   private final WelnoTiaHomeModule module;
   private final a_2<WelnoTiaHomeModel> modelProvider;

   public WelnoTiaPresenterFactory(WelnoTiaHomeModule module, a_2<WelnoTiaHomeModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public static WelnoTiaPresenterFactory create(WelnoTiaHomeModule module, a_2<WelnoTiaHomeModel> modelProvider) {
      return new WelnoTiaPresenterFactory(module, modelProvider);
   }

   public static WelnoTiaHomeService proxyProvide(WelnoTiaHomeModule module, a_2<WelnoTiaHomeModel> modelProvider) {
      return provide(module, modelProvider.get());
   }

   /**
    * Static form for callers that already hold a model, skipping the provider lookup.
    */
   public static WelnoTiaHomeService provide(WelnoTiaHomeModule module, WelnoTiaHomeModel model) {
      return d_2.b(module.toContract(model), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public WelnoTiaHomeService get() {
      return proxyProvide(this.module, this.modelProvider);
   }
}
