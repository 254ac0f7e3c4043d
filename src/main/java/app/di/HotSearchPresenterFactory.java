package app.di;

import com.android.xiu.widget.app.search.hotsearch.HotSearchModel;
import dh.b_2;
import dh.d_2;
import eh.a_2;
import hotsearch.HotSearchContractModel;

/**
 * Builds the contract model from the module and a model taken from modelProvider; nothing is
 * cached here.
 */
public final class HotSearchPresenterFactory implements b_2<HotSearchContractModel> {
   private final HotSearchModule module;
   private final a_2<HotSearchModel> modelProvider;

   public HotSearchPresenterFactory(HotSearchModule module, a_2<HotSearchModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public static HotSearchPresenterFactory create(HotSearchModule module, a_2<HotSearchModel> modelProvider) {
      return new HotSearchPresenterFactory(module, modelProvider);
   }

   /**
    * Calls modelProvider.get() once per call, so any sharing of the model is decided by that
    * provider.
    */
   public static HotSearchContractModel proxyProvide(HotSearchModule module, a_2<HotSearchModel> modelProvider) {
      return provide(module, modelProvider.get());
   }

   public static HotSearchContractModel provide(HotSearchModule module, HotSearchModel model) {
      return d_2.b(module.toContract(model), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public HotSearchContractModel get() {
      return proxyProvide(this.module, this.modelProvider);
   }
}
