/*
 * Supplies an AboutUsView by taking an AboutUsModel from modelProvider and passing it through
 * AboutUsModule.toContract; get() and provideInstance fetch a model on each call, and
 * provideNonNull turns a null result into a NullPointerException carrying the fixed message.
 */
package app.di;

import app.about.AboutUsView;

import com.android.xiu.widget.app.about.AboutUsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutUsModelFactory implements Factory<AboutUsView> {
  private final AboutUsModule module;

  private final Provider<AboutUsModel> modelProvider;

  public AboutUsModelFactory(AboutUsModule module, Provider<AboutUsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AboutUsView get() {
    return provideInstance(module, modelProvider);
  }

  public static AboutUsModelFactory create(AboutUsModule module,
      Provider<AboutUsModel> modelProvider) {
    return new AboutUsModelFactory(module, modelProvider);
  }

  public static AboutUsView provideInstance(AboutUsModule module,
      Provider<AboutUsModel> modelProvider) {
    // The model is fetched before provideNonNull runs, so a provider failure surfaces here rather
    // than in the null check.
    return provideNonNull(module, modelProvider.get());
  }

  /**
   * AboutUsModule.toContract returns its argument unchanged, so the value given to Preconditions.checkNotNull is the
   * AboutUsModel from modelProvider, typed as AboutUsView.
   */
  public static AboutUsView provideNonNull(AboutUsModule module, AboutUsModel model) {
    return Preconditions.checkNotNull(module.toContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
