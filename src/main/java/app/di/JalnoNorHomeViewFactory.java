package app.di;

import app.wallpaper3.JalnoNorHomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JalnoNorHomeViewFactory implements Factory<JalnoNorHomeView> {
  private final JalnoNorHomeModule module;

  public JalnoNorHomeViewFactory(JalnoNorHomeModule module) {
    this.module = module;
  }

  @Override
  public JalnoNorHomeView get() {
    return provideInstance(module);
  }

  public static JalnoNorHomeViewFactory create(JalnoNorHomeModule module) {
    return new JalnoNorHomeViewFactory(module);
  }

  public static JalnoNorHomeView provideInstance(JalnoNorHomeModule module) {
    return provideNonNull(module);
  }

  /**
   * get() and provideInstance add nothing, so every request reads module.getDelegate() afresh and
   * passes it to Preconditions.checkNotNull with the non-null message.
   */
  public static JalnoNorHomeView provideNonNull(JalnoNorHomeModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
