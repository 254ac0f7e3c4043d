package app.di;

import dh.b_2;
import dh.d_2;
import mould.MouldView;

/**
 * Supplies the MouldView held by a MouldModule. Each get() reads module.getDelegate() again.
 */
public final class MouldViewFactory implements b_2<MouldView> {
  private final MouldModule module;

  public MouldViewFactory(MouldModule module) {
    this.module = module;
  }

  public static MouldViewFactory create(MouldModule module) {
    return new MouldViewFactory(module);
  }

  public static MouldView provideFromModule(MouldModule module) {
    return provideNonNull(module);
  }

  /**
   * The delegate is passed through d_2.b along with the non-null message.
   */
  public static MouldView provideNonNull(MouldModule module) {
    return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MouldView get() {
    return provideFromModule(module);
  }
}
