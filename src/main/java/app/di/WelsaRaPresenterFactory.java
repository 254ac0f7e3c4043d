package app.di;

import com.android.xiu.widget.app.wallpaper.rank.WelsaRaModel;
import dh.b_2;
import dh.d_2;
import eh.a_2;
import app.welsara.WelsaRaDataApi;

/**
 * Supplies module.adapt(model), which is the WelsaRaModel itself seen as WelsaRaDataApi.
 */
public final class WelsaRaPresenterFactory implements b_2<WelsaRaDataApi> {
   private final WelsaRaModule module;
   private final a_2<WelsaRaModel> modelProvider;

   public WelsaRaPresenterFactory(WelsaRaModule module, a_2<WelsaRaModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public static WelsaRaPresenterFactory create(WelsaRaModule module, a_2<WelsaRaModel> modelProvider) {
      return new WelsaRaPresenterFactory(module, modelProvider);
   }

   /**
    * modelProvider.get() runs on every call; this class holds no result between calls.
    */
   public static WelsaRaDataApi proxyProvide(WelsaRaModule module, a_2<WelsaRaModel> modelProvider) {
      return provide(module, modelProvider.get());
   }

   /**
    * Static form for callers already holding a model.
    */
   public static WelsaRaDataApi provide(WelsaRaModule module, WelsaRaModel model) {
      return d_2.b(module.adapt(model), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public WelsaRaDataApi get() {
      return proxyProvide(this.module, this.modelProvider);
   }
}
