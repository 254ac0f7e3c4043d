package app.di;

import com.android.xiu.widget.app.funny.FunnyHomeModel;
import dh.b_2;
import dh.d_2;
import eh.a_2;
import app.funny.AmuseHomeApi;

/**
 * Supplies module.adapt(model), which is the FunnyHomeModel itself typed as AmuseHomeApi.
 */
public final class FunnyHomePresenterFactory implements b_2<AmuseHomeApi> {
   private final FunnyHomeModule module;
   private final a_2<FunnyHomeModel> modelProvider;

   public FunnyHomePresenterFactory(FunnyHomeModule module, a_2<FunnyHomeModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public static FunnyHomePresenterFactory create(FunnyHomeModule module, a_2<FunnyHomeModel> modelProvider) {
      return new FunnyHomePresenterFactory(module, modelProvider);
   }

   /**
    * Asks modelProvider for a model on every call; nothing is kept between calls here.
    */
   public static AmuseHomeApi proxyProvide(FunnyHomeModule module, a_2<FunnyHomeModel> modelProvider) {
      return provide(module, modelProvider.get());
   }

   /**
    * Static form for callers already holding a model.
    */
   public static AmuseHomeApi provide(FunnyHomeModule module, FunnyHomeModel model) {
      return d_2.b(module.adapt(model), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public AmuseHomeApi get() {
      return proxyProvide(this.module, this.modelProvider);
   }
}
