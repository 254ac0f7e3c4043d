package app.di;

import com.android.xiu.widget.app.create.mould.MouldModel;
import dh.b_2;
import dh.d_2;
import eh.a_2;
import mould.MouldService;

/**
 * Supplies MouldService for a MouldModule. Nothing is cached, so each get() goes back to the
 * provider.
 */
public final class MouldModelFactory implements b_2<MouldService> {
  private final MouldModule module;
  private final a_2<MouldModel> provider;

  public MouldModelFactory(MouldModule module, a_2<MouldModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static MouldModelFactory create(MouldModule module, a_2<MouldModel> provider) {
    return new MouldModelFactory(module, provider);
  }

  /**
   * Calls provider.get() exactly once per call.
   */
  public static MouldService provideFromProvider(MouldModule module, a_2<MouldModel> provider) {
    return provideNonNullModel(module, provider.get());
  }

  /**
   * The module's result is passed through d_2.b along with the non-null message.
   */
  public static MouldService provideNonNullModel(MouldModule module, MouldModel model) {
    return d_2.b(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MouldService get() {
    return provideFromProvider(module, provider);
  }
}
