/*
 * Builds a CollectionModel on demand. The factory keeps a Provider of IRepositoryManager, and each
 * get call goes through the static newInstance, which takes one manager from that provider and
 * passes it to the CollectionModel constructor.
 */
package collection.factory;

import com.android.xiu.widget.app.collection.CollectionModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

public final class CollectionModelFactory implements Factory<CollectionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CollectionModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static CollectionModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CollectionModelFactory(repositoryManagerProvider);
  }

  /**
   * The provider is resolved only at call time. Whether every model shares one manager depends on
   * how that provider is bound.
   */
  public static CollectionModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CollectionModel(repositoryManagerProvider.get());
  }

  @Override
  public CollectionModel get() {
    return newInstance(repositoryManagerProvider);
  }
}
