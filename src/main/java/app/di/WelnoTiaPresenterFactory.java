package app.di;

import welnotia.home.WelnoTiaHomeApi;
import com.android.xiu.widget.app.welnotia.draw.WelnoTiaHomeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a model and passes it through module.toContract; no result is
 * kept.
 */
public final class WelnoTiaPresenterFactory implements Factory<WelnoTiaHomeApi> {
   private final WelnoTiaHomeModule module;
   private final Provider<WelnoTiaHomeModel> modelProvider;

   public WelnoTiaPresenterFactory(WelnoTiaHomeModule module, Provider<WelnoTiaHomeModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public static WelnoTiaPresenterFactory create(WelnoTiaHomeModule module, Provider<WelnoTiaHomeModel> modelProvider) {
      return new WelnoTiaPresenterFactory(module, modelProvider);
   }

   public static WelnoTiaHomeApi proxyProvide(WelnoTiaHomeModule module, Provider<WelnoTiaHomeModel> modelProvider) {
      return provide(module, modelProvider.get());
   }

   /**
    * Static form for callers that already hold a model, skipping the provider lookup.
    */
   public static WelnoTiaHomeApi provide(WelnoTiaHomeModule module, WelnoTiaHomeModel model) {
      return Preconditions.checkNotNull(module.toContract(model), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public WelnoTiaHomeApi get() {
      return proxyProvide(this.module, this.modelProvider);
   }
}
