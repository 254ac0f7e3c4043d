/*
 * Supplies views from two modules: the outer factory returns HotRankModule's HotSearchView
 * delegate, and the nested Home factory returns HotRankHomeModule's HotRankHomeView delegate. In
 * both, get() goes through one forwarding method to a provideNonNull that throws
 * NullPointerException with the fixed message when the delegate is null.
 */
package app.di;

import app.hotrank.HotSearchView;

import hotrank.home.HotRankHomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HotRankViewFactory implements Factory<HotSearchView> {
  private final HotRankModule module;

  public HotRankViewFactory(HotRankModule module) {
    this.module = module;
  }

  @Override
  public HotSearchView get() {
    return provideInstance(module);
  }

  public static HotRankViewFactory create(HotRankModule module) {
    return new HotRankViewFactory(module);
  }

  public static HotSearchView provideInstance(HotRankModule module) {
    return provideNonNull(module);
  }

  /**
   * HotRankModule.getDelegate returns the object given to its constructor, so a module built with
   * null passes null on to Preconditions.checkNotNull.
   */
  public static HotSearchView provideNonNull(HotRankModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Works like the outer factory but names its forwarding method provideFromModule; its static
   * provideNonNull only shares a name with the outer one, and calls made inside Home resolve to
   * Home's own.
   */
  public static final class Home implements Factory<HotRankHomeView> {
    private final HotRankHomeModule module;

    public Home(HotRankHomeModule module) {
      this.module = module;
    }

    public static Home create(HotRankHomeModule module) {
      return new Home(module);
    }

    public static HotRankHomeView provideFromModule(HotRankHomeModule module) {
      return provideNonNull(module);
    }

    /**
     * The delegate is passed through Preconditions.checkNotNull along with the non-null message.
     */
    public static HotRankHomeView provideNonNull(HotRankHomeModule module) {
      return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HotRankHomeView get() {
      return provideFromModule(module);
    }
  }
}
