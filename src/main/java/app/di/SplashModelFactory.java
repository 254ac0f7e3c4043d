package app.di;

import com.android.xiu.widget.app.splash.BzSplashModel;

import splash.SplashModelService;

import dh.b_2;
import dh.d_2;

import eh.a_2;

public final class SplashModelFactory implements b_2<SplashModelService> {
  private final SplashModule module;

  private final a_2<BzSplashModel> modelProvider;

  public SplashModelFactory(SplashModule module, a_2<BzSplashModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SplashModelService get() {
    return provideInstance(module, modelProvider);
  }

  public static SplashModelFactory create(SplashModule module,
      a_2<BzSplashModel> modelProvider) {
    return new SplashModelFactory(module, modelProvider);
  }

  public static SplashModelService provideInstance(SplashModule module,
      a_2<BzSplashModel> modelProvider) {
    return provideNonNull(module, modelProvider.get());
  }

  /**
   * SplashModule.toContract returns its argument unchanged, so d_2.b receives the BzSplashModel
   * fetched on this call, typed as SplashModelService.
   */
  public static SplashModelService provideNonNull(SplashModule module, BzSplashModel model) {
    return d_2.b(module.toContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
