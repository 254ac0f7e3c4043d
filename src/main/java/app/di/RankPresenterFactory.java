/*
 * Makes a RankService on each get() by resolving a RankModel from the provider and adapting it
 * through the module, with a null check.
 */
package app.di;

import com.android.xiu.widget.app.rank.RankModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.rank.RankService;

public final class RankPresenterFactory implements Factory<RankService> {
   private final RankModule module;
   private final Provider<RankModel> modelProvider;

   public RankPresenterFactory(RankModule module, Provider<RankModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public static RankPresenterFactory create(RankModule module, Provider<RankModel> modelProvider) {
      return new RankPresenterFactory(module, modelProvider);
   }

   /**
    * The fully qualified parameter type names the same RankModel imported above.
    */
   public static RankService proxyProvide(RankModule module, Provider<com.android.xiu.widget.app.rank.RankModel> modelProvider) {
      return provide(module, modelProvider.get());
   }

   public static RankService provide(RankModule module, RankModel model) {
      // checkNotNull throws NullPointerException with this message when adapt returns null, for
      // instance for a null model.
      return Preconditions.checkNotNull(module.adapt(model), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public RankService get() {
      return proxyProvide(this.module, this.modelProvider);
   }
}
