package app.di;

import com.android.xiu.widget.app.wallpaper.rank.FunctionRankModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.welsara.FunctionRankDataApi;

/**
 * Supplies module.adapt(model), which is the FunctionRankModel itself seen as FunctionRankDataApi.
 */
public final class FunctionRankDataApiFactory implements Factory<FunctionRankDataApi> {
   private final FunctionRankModule module;
   private final Provider<FunctionRankModel> modelProvider;

   public FunctionRankDataApiFactory(FunctionRankModule module, Provider<FunctionRankModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public static FunctionRankDataApiFactory create(FunctionRankModule module, Provider<FunctionRankModel> modelProvider) {
      return new FunctionRankDataApiFactory(module, modelProvider);
   }

   /**
    * modelProvider.get() runs on every call; this class holds no result between calls.
    */
   public static FunctionRankDataApi proxyProvide(FunctionRankModule module, Provider<FunctionRankModel> modelProvider) {
      return provide(module, modelProvider.get());
   }

   /**
    * Static form for callers already holding a model.
    */
   public static FunctionRankDataApi provide(FunctionRankModule module, FunctionRankModel model) {
      return Preconditions.checkNotNull(module.adapt(model), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public FunctionRankDataApi get() {
      return proxyProvide(this.module, this.modelProvider);
   }
}
