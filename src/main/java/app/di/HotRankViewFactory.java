package app.di;

import app.hotrank.HotSearchView;

import hotrank.home.HotRankHomeView;

import dh.b_2;
import dh.d_2;

public final class HotRankViewFactory implements b_2<HotSearchView> {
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
   * null passes null on to d_2.b.
   */
  public static HotSearchView provideNonNull(HotRankModule module) {
    return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Supplies the HotRankHomeView held by a HotRankHomeModule. Each get() reads module.getDelegate()
   * again.
   */
  public static final class Home implements b_2<HotRankHomeView> {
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
     * The delegate is passed through d_2.b along with the non-null message.
     */
    public static HotRankHomeView provideNonNull(HotRankHomeModule module) {
      return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HotRankHomeView get() {
      return provideFromModule(module);
    }
  }
}
