package app.di;

import splash.SplashView;

import dh.b_2;
import dh.d_2;

public final class SplashViewFactory implements b_2<SplashView> {
  private final SplashModule module;

  public SplashViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashView get() {
    return provideInstance(module);
  }

  public static SplashViewFactory create(SplashModule module) {
    return new SplashViewFactory(module);
  }

  public static SplashView provideInstance(SplashModule module) {
    return provideNonNull(module);
  }

  /**
   * SplashModule.getDelegate returns the SplashView given to its constructor, so a null one goes
   * on to d_2.b.
   */
  public static SplashView provideNonNull(SplashModule module) {
    return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
