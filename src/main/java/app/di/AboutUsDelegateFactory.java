/*
 * Hands out the AboutUsDataSource held by an AboutUsModule: get() goes through provideInstance to
 * provideNonNull, which reads the module's delegate and throws NullPointerException with the fixed
 * message if it is null.
 */
package app.di;

import app.about.AboutUsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutUsDelegateFactory implements Factory<AboutUsDataSource> {
  /**
   * The same module is read on each get(), so every call returns the one delegate object given to
   * the module's constructor.
   */
  private final AboutUsModule module;

  public AboutUsDelegateFactory(AboutUsModule module) {
    this.module = module;
  }

  @Override
  public AboutUsDataSource get() {
    return provideInstance(module);
  }

  public static AboutUsDelegateFactory create(AboutUsModule module) {
    return new AboutUsDelegateFactory(module);
  }

  public static AboutUsDataSource provideInstance(AboutUsModule module) {
    return provideNonNull(module);
  }

  /**
   * AboutUsModule.getDelegate returns the AboutUsDataSource given to its constructor; a null one
   * goes on to Preconditions.checkNotNull unchanged.
   */
  public static AboutUsDataSource provideNonNull(AboutUsModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
