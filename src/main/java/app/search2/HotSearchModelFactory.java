package app.search2;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.app.search.HotSearchModel;

/**
 * Builds a new HotSearchModel on every get(); nothing is cached between calls.
 */
public final class HotSearchModelFactory implements Factory<HotSearchModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public HotSearchModelFactory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HotSearchModel get() {
    return new HotSearchModel(repositoryProvider.get());
  }

  public static HotSearchModelFactory create(Provider<IRepositoryManager> repositoryProvider) {
    return new HotSearchModelFactory(repositoryProvider);
  }
}
