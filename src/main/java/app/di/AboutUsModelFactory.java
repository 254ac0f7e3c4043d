package app.di;

import app.about.AboutUsView;

import com.android.xiu.widget.app.about.AboutUsModel;

import dh.b_2;
import dh.d_2;

import eh.a_2;

public final class AboutUsModelFactory implements b_2<AboutUsView> {
  private final AboutUsModule module;

  private final a_2<AboutUsModel> modelProvider;

  public AboutUsModelFactory(AboutUsModule module, a_2<AboutUsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AboutUsView get() {
    return provideInstance(module, modelProvider);
  }

  public static AboutUsModelFactory create(AboutUsModule module,
      a_2<AboutUsModel> modelProvider) {
    return new AboutUsModelFactory(module, modelProvider);
  }

  public static AboutUsView provideInstance(AboutUsModule module,
      a_2<AboutUsModel> modelProvider) {
    return provideNonNull(module, modelProvider.get());
  }

  /**
   * AboutUsModule.toContract returns its argument unchanged, so the value given to d_2.b is the
   * AboutUsModel from modelProvider, typed as AboutUsView.
   */
  public static AboutUsView provideNonNull(AboutUsModule module, AboutUsModel model) {
    return d_2.b(module.toContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
