package app.di;

import dh.b_2;
import dh.d_2;
import mine.MineView;

/**
 * Supplies the MineView held by a MineModule. Each get() reads module.getDelegate() again instead
 * of keeping a copy.
 */
public final class ModuleDelegateFactory implements b_2<MineView> {
  private final MineModule module;

  public ModuleDelegateFactory(MineModule module) {
    this.module = module;
  }

  public static ModuleDelegateFactory create(MineModule module) {
    return new ModuleDelegateFactory(module);
  }

  public static MineView provideFromModule(MineModule module) {
    return provideNonNull(module);
  }

  /**
   * The delegate is passed through d_2.b along with the non-null message.
   */
  public static MineView provideNonNull(MineModule module) {
    return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MineView get() {
    return provideFromModule(module);
  }
}
