/*
 * Produces AmuseHomeApi instances: get() passes the module and model provider to proxyProvide,
 * which resolves one model and lets provide adapt it and check it for null.
 */
package app.di;

import com.android.xiu.widget.app.funny.FunnyHomeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.funny.AmuseHomeApi;

public final class FunnyHomePresenterFactory implements Factory<AmuseHomeApi> {
   private final FunnyHomeModule module;
   private final Provider<FunnyHomeModel> modelProvider;

   public FunnyHomePresenterFactory(FunnyHomeModule module, Provider<FunnyHomeModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public static FunnyHomePresenterFactory create(FunnyHomeModule module, Provider<FunnyHomeModel> modelProvider) {
      return new FunnyHomePresenterFactory(module, modelProvider);
   }

   public static AmuseHomeApi proxyProvide(FunnyHomeModule module, Provider<FunnyHomeModel> modelProvider) {
      // The provider is read on every call and its result is never stored, so each get() sees
      // whatever the provider currently yields.
      return provide(module, modelProvider.get());
   }

   public static AmuseHomeApi provide(FunnyHomeModule module, FunnyHomeModel model) {
      // A null from adapt throws NullPointerException with this message.
      return Preconditions.checkNotNull(module.adapt(model), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public AmuseHomeApi get() {
      return proxyProvide(this.module, this.modelProvider);
   }
}
