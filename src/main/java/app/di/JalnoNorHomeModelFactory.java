package app.di;

import com.android.xiu.widget.app.wallpaper.qr.home.JalnoNorHomeModel;
import app.wallpaper3.JalnoNorHomeApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies JalnoNorHomeApi for a JalnoNorHomeModule. No instance is kept, so every get()
 * goes back to the provider.
 */
public final class JalnoNorHomeModelFactory implements Factory<JalnoNorHomeApi> {
  private final JalnoNorHomeModule module;
  private final Provider<JalnoNorHomeModel> provider;

  public JalnoNorHomeModelFactory(JalnoNorHomeModule module, Provider<JalnoNorHomeModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static JalnoNorHomeModelFactory create(JalnoNorHomeModule module, Provider<JalnoNorHomeModel> provider) {
    return new JalnoNorHomeModelFactory(module, provider);
  }

  /**
   * Calls provider.get() exactly once per call, then lets the module bind that model.
   */
  public static JalnoNorHomeApi provideFromProvider(JalnoNorHomeModule module, Provider<JalnoNorHomeModel> provider) {
    return provideNonNullModel(module, provider.get());
  }

  /**
   * The module's result is passed through Preconditions.checkNotNull along with the non-null message.
   */
  public static JalnoNorHomeApi provideNonNullModel(JalnoNorHomeModule module,
      JalnoNorHomeModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public JalnoNorHomeApi get() {
    return provideFromProvider(module, provider);
  }
}
