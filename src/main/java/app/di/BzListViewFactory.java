package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import mine.bzlist.BzListView;

public final class BzListViewFactory implements Factory<BzListView> {
  private final BzListModule module;

  public BzListViewFactory(BzListModule module) {
    this.module = module;
  }

  @Override
  public BzListView get() {
    return provideInstance(module);
  }

  public static BzListViewFactory create(BzListModule module) {
    return new BzListViewFactory(module);
  }

  public static BzListView provideInstance(BzListModule module) {
    return provideNonNull(module);
  }

  /**
   * get() and provideInstance only forward here, so every path to the view passes
   * module.getDelegate() to Preconditions.checkNotNull with the same message.
   */
  public static BzListView provideNonNull(BzListModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
