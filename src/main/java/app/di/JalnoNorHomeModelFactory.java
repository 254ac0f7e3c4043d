package app.di;

import com.android.xiu.widget.app.wallpaper.qr.home.JalnoNorHomeModel;
import app.wallpaper3.JalnoNorHomeApi;
import dh.b_2;
import dh.d_2;
import eh.a_2;

/**
 * Supplies JalnoNorHomeApi for a JalnoNorHomeModule. No instance is kept, so every get()
 * goes back to the provider.
 */
public final class JalnoNorHomeModelFactory implements b_2<JalnoNorHomeApi> {
  private final JalnoNorHomeModule module;
  private final a_2<JalnoNorHomeModel> provider;

  public JalnoNorHomeModelFactory(JalnoNorHomeModule module, a_2<JalnoNorHomeModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static JalnoNorHomeModelFactory create(JalnoNorHomeModule module, a_2<JalnoNorHomeModel> provider) {
    return new JalnoNorHomeModelFactory(module, provider);
  }

  /**
   * Calls provider.get() exactly once per call, then lets the module bind that model.
   */
  public static JalnoNorHomeApi provideFromProvider(JalnoNorHomeModule module, a_2<JalnoNorHomeModel> provider) {
    return provideNonNullModel(module, provider.get());
  }

  /**
   * The module's result is passed through d_2.b along with the non-null message.
   */
  public static JalnoNorHomeApi provideNonNullModel(JalnoNorHomeModule module,
      JalnoNorHomeModel model) {
    return d_2.b(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public JalnoNorHomeApi get() {
    return provideFromProvider(module, provider);
  }
}
