package app.di;

import com.android.xiu.widget.app.wallpaper.rank.WelsaRaModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.welsara.WelsaRaDataApi;

/**
 * Supplies module.adapt(model), which is the WelsaRaModel itself seen as WelsaRaDataApi.
 */
public final class WelsaRaPresenterFactory implements Factory<WelsaRaDataApi> {
   private final WelsaRaModule module;
   private final Provider<WelsaRaModel> modelProvider;

   public WelsaRaPresenterFactory(WelsaRaModule module, Provider<WelsaRaModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public static WelsaRaPresenterFactory create(WelsaRaModule module, Provider<WelsaRaModel> modelProvider) {
      return new WelsaRaPresenterFactory(module, modelProvider);
   }

   /**
    * modelProvider.get() runs on every call; this class holds no result between calls.
    */
   public static WelsaRaDataApi proxyProvide(WelsaRaModule module, Provider<WelsaRaModel> modelProvider) {
      return provide(module, modelProvider.get());
   }

   /**
    * Static form for callers already holding a model.
    */
   public static WelsaRaDataApi provide(WelsaRaModule module, WelsaRaModel model) {
      return Preconditions.checkNotNull(module.adapt(model), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public WelsaRaDataApi get() {
      return proxyProvide(this.module, this.modelProvider);
   }
}
