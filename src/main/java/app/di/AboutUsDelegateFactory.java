package app.di;

import app.about.AboutUsDataSource;

import dh.b_2;
import dh.d_2;

public final class AboutUsDelegateFactory implements b_2<AboutUsDataSource> {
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
   * goes on to d_2.b unchanged.
   */
  public static AboutUsDataSource provideNonNull(AboutUsModule module) {
    return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
