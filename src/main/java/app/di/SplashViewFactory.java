/*
 * Supplies the SplashView held by a SplashModule; get() forwards through provideInstance to
 * provideNonNull, which throws NullPointerException with the fixed message if the module holds
 * null.
 */
package app.di;

import splash.SplashView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashViewFactory implements Factory<SplashView> {
  private final SplashModule module;

  public SplashViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashView get() {
    return provideInstance(module);
  }

  /**
   * Wraps the module without reading it, so a null delegate is only detected when get() is called.
   */
  public static SplashViewFactory create(SplashModule module) {
    return new SplashViewFactory(module);
  }

  public static SplashView provideInstance(SplashModule module) {
    return provideNonNull(module);
  }

  /**
   * SplashModule.getDelegate returns the SplashView given to its constructor, so a null one goes
   * on to Preconditions.checkNotNull.
   */
  public static SplashView provideNonNull(SplashModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
