package app.wallpaper3;

import dh.b_2;
import eh.a_2;

import ae.RepositoryManager;

import com.android.xiu.widget.app.wallpaper.qr.home.JalnoNorHomeModel;

/**
 * Builds a new JalnoNorHomeModel on every get(); nothing is cached between calls.
 */
public final class JalnoNorHomeModelFactory implements b_2<JalnoNorHomeModel> {
  private final a_2<RepositoryManager> appProvider;

  public JalnoNorHomeModelFactory(a_2<RepositoryManager> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public JalnoNorHomeModel get() {
    return provideJalnoNorHomeModel(appProvider);
  }

  public static JalnoNorHomeModelFactory create(a_2<RepositoryManager> appProvider) {
    return new JalnoNorHomeModelFactory(appProvider);
  }

  /**
   * Calls appProvider.get() once per model built, passing the result to the constructor.
   */
  public static JalnoNorHomeModel provideJalnoNorHomeModel(
      a_2<RepositoryManager> appProvider) {
    return new JalnoNorHomeModel(appProvider.get());
  }
}
