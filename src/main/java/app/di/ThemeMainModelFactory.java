package app.di;

import com.android.xiu.widget.app.themewidget.theme.main.ThemeMainContract;
import com.android.xiu.widget.app.themewidget.theme.main.ThemeMainModel;
import dh.b_2;
import dh.d_2;
import eh.a_2;

/**
 * Supplies ThemeMainContract.Model for a ThemeMainModule. No instance is kept, so every get() goes
 * back to the provider.
 */
public final class ThemeMainModelFactory implements b_2<ThemeMainContract.Model> {
  private final ThemeMainModule module;
  private final a_2<ThemeMainModel> provider;

  public ThemeMainModelFactory(ThemeMainModule module, a_2<ThemeMainModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ThemeMainModelFactory create(ThemeMainModule module, a_2<ThemeMainModel> provider) {
    return new ThemeMainModelFactory(module, provider);
  }

  /**
   * Calls provider.get() exactly once per call.
   */
  public static ThemeMainContract.Model provideFromProvider(ThemeMainModule module, a_2<ThemeMainModel> provider) {
    return provideNonNullModel(module, provider.get());
  }

  /**
   * The module's result is passed through d_2.b along with the non-null message.
   */
  public static ThemeMainContract.Model provideNonNullModel(ThemeMainModule module, ThemeMainModel model) {
    return d_2.b(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ThemeMainContract.Model get() {
    return provideFromProvider(module, provider);
  }
}
