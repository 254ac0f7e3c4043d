package app.di;

import app.wallpaper3.JalnoNorHomeView;

import dh.b_2;
import dh.d_2;

public final class JalnoNorHomeViewFactory implements b_2<JalnoNorHomeView> {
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
   * passes it to d_2.b with the non-null message.
   */
  public static JalnoNorHomeView provideNonNull(JalnoNorHomeModule module) {
    return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
