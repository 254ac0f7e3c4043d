package app.funny;

import dh.b_2;
import eh.a_2;

import ae.RepositoryManager;

import com.android.xiu.widget.app.funny.FunnyHomeModel;

/**
 * Builds a new FunnyHomeModel on every get(); nothing is cached between calls.
 */
public final class FunnyHomeModelFactory implements b_2<FunnyHomeModel> {
  private final a_2<RepositoryManager> appProvider;

  public FunnyHomeModelFactory(a_2<RepositoryManager> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public FunnyHomeModel get() {
    return provideFunnyHomeModel(appProvider);
  }

  public static FunnyHomeModelFactory create(a_2<RepositoryManager> appProvider) {
    return new FunnyHomeModelFactory(appProvider);
  }

  /**
   * Calls appProvider.get() once per model built.
   */
  public static FunnyHomeModel provideFunnyHomeModel(a_2<RepositoryManager> appProvider) {
    return new FunnyHomeModel(appProvider.get());
  }
}
