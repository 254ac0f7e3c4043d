package app.di;

import com.android.xiu.widget.app.themewidget.theme.detail.ThemeDetailContract;
import com.android.xiu.widget.app.themewidget.theme.detail.ThemeDetailModel;
import dh.b_2;
import dh.d_2;
import eh.a_2;

/**
 * Supplies ThemeDetailContract.Model for a ThemeDetailModule. No instance is kept, so every get()
 * goes back to the provider.
 */
public final class ThemeDetailModelFactory implements b_2<ThemeDetailContract.Model> {
  private final ThemeDetailModule module;
  private final a_2<ThemeDetailModel> provider;

  public ThemeDetailModelFactory(ThemeDetailModule module, a_2<ThemeDetailModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ThemeDetailModelFactory create(ThemeDetailModule module, a_2<ThemeDetailModel> provider) {
    return new ThemeDetailModelFactory(module, provider);
  }

  /**
   * Calls provider.get() exactly once per call, then lets the module bind the result.
   */
  public static ThemeDetailContract.Model provideFromProvider(ThemeDetailModule module, a_2<ThemeDetailModel> provider) {
    return provideNonNullModel(module, provider.get());
  }

  /**
   * The module's result is passed through d_2.b along with the non-null message.
   */
  public static ThemeDetailContract.Model provideNonNullModel(ThemeDetailModule module, ThemeDetailModel model) {
    return d_2.b(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ThemeDetailContract.Model get() {
    return provideFromProvider(module, provider);
  }
}
