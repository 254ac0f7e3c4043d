/*
 * Supplies the MineView that a MineModule returns from getDelegate, checking on each get() that it
 * is not null; the factory holds only the module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mine.MineView;

public final class ModuleDelegateFactory implements Factory<MineView> {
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
   * The delegate is passed through Preconditions.checkNotNull along with the non-null message.
   */
  public static MineView provideNonNull(MineModule module) {
    // A null delegate causes a NullPointerException with this message instead of a null return.
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MineView get() {
    return provideFromModule(module);
  }
}
