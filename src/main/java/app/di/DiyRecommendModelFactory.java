/*
 * Supplies a DiyRecommendApi by taking a DiyRecommendModel from the injected provider, passing it
 * through the module's bindModel and rejecting a null result. Nothing is cached here, so whether
 * repeated get() calls share one model depends on the provider.
 */
package app.di;

import com.android.xiu.widget.app.create.recommend.home.DiyRecommendModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import diyrecommend.DiyRecommendApi;

public final class DiyRecommendModelFactory implements Factory<DiyRecommendApi> {
  private final DiyRecommendModule module;
  private final Provider<DiyRecommendModel> provider;

  public DiyRecommendModelFactory(DiyRecommendModule module, Provider<DiyRecommendModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static DiyRecommendModelFactory create(DiyRecommendModule module, Provider<DiyRecommendModel> provider) {
    return new DiyRecommendModelFactory(module, provider);
  }

  public static DiyRecommendApi provideFromProvider(DiyRecommendModule module, Provider<DiyRecommendModel> provider) {
    // The provider is queried on each call, before the module sees the model.
    return provideNonNullModel(module, provider.get());
  }

  /**
   * The module's result is passed through Preconditions.checkNotNull along with the non-null message.
   */
  public static DiyRecommendApi provideNonNullModel(DiyRecommendModule module, DiyRecommendModel model) {
    // If bindModel returns null, checkNotNull throws a NullPointerException carrying this message
    // rather than returning.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DiyRecommendApi get() {
    return provideFromProvider(module, provider);
  }
}
