/*
 * Supplies the MouldView held by a MouldModule. get() goes through provideFromModule and
 * provideNonNull each time, storing only the module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mould.MouldView;

public final class MouldViewFactory implements Factory<MouldView> {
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
   * The delegate is passed through Preconditions.checkNotNull along with the non-null message.
   */
  public static MouldView provideNonNull(MouldModule module) {
    // With a null delegate this throws a NullPointerException carrying the message, so callers
    // never get null.
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MouldView get() {
    return provideFromModule(module);
  }
}
