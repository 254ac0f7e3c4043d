/*
 * Supplies ThemeMainContract.Model: get() takes a ThemeMainModel from the provider, passes it to
 * the module's bindModel, which returns the same object, and checks that the result is not null.
 * No instance is kept, so repeated calls go back to the provider.
 */
package app.di;

import com.android.xiu.widget.app.themewidget.theme.main.ThemeMainContract;
import com.android.xiu.widget.app.themewidget.theme.main.ThemeMainModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThemeMainModelFactory implements Factory<ThemeMainContract.Model> {
  private final ThemeMainModule module;
  private final Provider<ThemeMainModel> provider;

  public ThemeMainModelFactory(ThemeMainModule module, Provider<ThemeMainModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ThemeMainModelFactory create(ThemeMainModule module, Provider<ThemeMainModel> provider) {
    return new ThemeMainModelFactory(module, provider);
  }

  public static ThemeMainContract.Model provideFromProvider(ThemeMainModule module, Provider<ThemeMainModel> provider) {
    // provider.get() runs once per call, ahead of the module.
    return provideNonNullModel(module, provider.get());
  }

  /**
   * The module's result is passed through Preconditions.checkNotNull along with the non-null message.
   */
  public static ThemeMainContract.Model provideNonNullModel(ThemeMainModule module, ThemeMainModel model) {
    // A null from bindModel, as happens when the provider yields null, causes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ThemeMainContract.Model get() {
    return provideFromProvider(module, provider);
  }
}
