package app.search3;

import dh.b_2;
import eh.a_2;

import ae.RepositoryManager;

import com.android.xiu.widget.app.search.hotword.HotWordModel;

/**
 * Builds a new HotWordModel on every get(); nothing is cached between calls.
 */
public final class HotWordModelFactory implements b_2<HotWordModel> {
  private final a_2<RepositoryManager> appProvider;

  public HotWordModelFactory(a_2<RepositoryManager> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public HotWordModel get() {
    return provideHotWordModel(appProvider);
  }

  public static HotWordModelFactory create(a_2<RepositoryManager> appProvider) {
    return new HotWordModelFactory(appProvider);
  }

  /**
   * Calls appProvider.get() once per model built.
   */
  public static HotWordModel provideHotWordModel(a_2<RepositoryManager> appProvider) {
    return new HotWordModel(appProvider.get());
  }
}
