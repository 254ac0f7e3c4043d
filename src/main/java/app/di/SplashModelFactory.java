/*
 * Supplies a SplashModelService that is the BzSplashModel taken from modelProvider, widened by
 * SplashModule.toContract and checked for null, with a NullPointerException carrying the fixed
 * message if it is missing. get(), provideInstance and provideNonNull form a straight chain, so
 * the static methods can be called directly to get the same result without a factory instance.
 */
package app.di;

import com.android.xiu.widget.app.splash.BzSplashModel;

import splash.SplashModelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModelFactory implements Factory<SplashModelService> {
  private final SplashModule module;

  /**
   * Queried once per get(); the factory stores no model.
   */
  private final Provider<BzSplashModel> modelProvider;

  public SplashModelFactory(SplashModule module, Provider<BzSplashModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SplashModelService get() {
    return provideInstance(module, modelProvider);
  }

  public static SplashModelFactory create(SplashModule module,
      Provider<BzSplashModel> modelProvider) {
    return new SplashModelFactory(module, modelProvider);
  }

  public static SplashModelService provideInstance(SplashModule module,
      Provider<BzSplashModel> modelProvider) {
    return provideNonNull(module, modelProvider.get());
  }

  /**
   * SplashModule.toContract returns its argument unchanged, so Preconditions.checkNotNull receives the BzSplashModel
   * fetched on this call, typed as SplashModelService.
   */
  public static SplashModelService provideNonNull(SplashModule module, BzSplashModel model) {
    return Preconditions.checkNotNull(module.toContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
