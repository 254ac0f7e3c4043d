/*
 * Produces a HotSearchContractModel by taking one model from the provider per get() and converting
 * it with the module's toContract, refusing a null result.
 */
package app.di;

import com.android.xiu.widget.app.search.hotsearch.HotSearchModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import hotsearchcontract.HotSearchContractModel;

public final class HotSearchPresenterFactory implements Factory<HotSearchContractModel> {
   private final HotSearchModule module;
   private final Provider<HotSearchModel> modelProvider;

   public HotSearchPresenterFactory(HotSearchModule module, Provider<HotSearchModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public static HotSearchPresenterFactory create(HotSearchModule module, Provider<HotSearchModel> modelProvider) {
      return new HotSearchPresenterFactory(module, modelProvider);
   }

   public static HotSearchContractModel proxyProvide(HotSearchModule module, Provider<HotSearchModel> modelProvider) {
      // Trace: get() calls this with the stored module and provider; modelProvider.get() runs
      // here, and its value goes straight to provide.
      return provide(module, modelProvider.get());
   }

   public static HotSearchContractModel provide(HotSearchModule module, HotSearchModel model) {
      // The conversion here is toContract, not adapt; a null result makes checkNotNull throw
      // NullPointerException with this message.
      return Preconditions.checkNotNull(module.toContract(model), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public HotSearchContractModel get() {
      return proxyProvide(this.module, this.modelProvider);
   }
}
