/*
 * Supplies ThemeDetailContract.Model by taking a ThemeDetailModel from the provider, passing it to
 * the module's bindModel and checking that the result is not null. Nothing is cached, so each
 * get() asks the provider anew and runs the module's bindModel again.
 */
package app.di;

import com.android.xiu.widget.app.themewidget.theme.detail.ThemeDetailContract;
import com.android.xiu.widget.app.themewidget.theme.detail.ThemeDetailModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThemeDetailModelFactory implements Factory<ThemeDetailContract.Model> {
  private final ThemeDetailModule module;
  private final Provider<ThemeDetailModel> provider;

  public ThemeDetailModelFactory(ThemeDetailModule module, Provider<ThemeDetailModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ThemeDetailModelFactory create(ThemeDetailModule module, Provider<ThemeDetailModel> provider) {
    return new ThemeDetailModelFactory(module, provider);
  }

  public static ThemeDetailContract.Model provideFromProvider(ThemeDetailModule module, Provider<ThemeDetailModel> provider) {
    // The model comes from provider.get() before the module is involved; a failure there
    // propagates to the caller unchanged.
    return provideNonNullModel(module, provider.get());
  }

  /**
   * The module's result is passed through Preconditions.checkNotNull along with the non-null message.
   */
  public static ThemeDetailContract.Model provideNonNullModel(ThemeDetailModule module, ThemeDetailModel model) {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ThemeDetailContract.Model get() {
    return provideFromProvider(module, provider);
  }
}
