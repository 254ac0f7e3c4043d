package app.search.hotsearch;

import com.android.xiu.widget.app.search.hotsearch.HotSearchModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new HotSearchModel on every get(); nothing is cached between calls.
 */
public final class HotSearchModelFactory implements Factory<HotSearchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HotSearchModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HotSearchModel get() {
    return new HotSearchModel(repositoryManagerProvider.get());
  }

  public static HotSearchModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HotSearchModelFactory(repositoryManagerProvider);
  }
}
