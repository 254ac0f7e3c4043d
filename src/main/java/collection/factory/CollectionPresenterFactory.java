/*
 * Creates CollectionPresenter objects in two steps. First a CollectionRepository and a
 * CollectionView are passed to the constructor, then an RxErrorHandler is set through
 * CollectionPresenter_MembersInjector. The factory only stores the three providers. get forwards
 * them to the static newInstance, which does the building, so callers without a factory object can
 * call newInstance directly.
 */
package collection.factory;

import com.android.xiu.widget.app.collection.CollectionPresenter;
import com.android.xiu.widget.app.collection.CollectionPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectionPresenterFactory implements Factory<CollectionPresenter> {
  private final Provider<CollectionRepository> collectionRepositoryProvider;

  private final Provider<CollectionView> collectionViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CollectionPresenterFactory(
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<CollectionView> collectionViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.collectionRepositoryProvider = collectionRepositoryProvider;
    this.collectionViewProvider = collectionViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static CollectionPresenterFactory create(
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<CollectionView> collectionViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new CollectionPresenterFactory(
        collectionRepositoryProvider, collectionViewProvider, errorHandlerProvider);
  }

  public static CollectionPresenter newInstance(
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<CollectionView> collectionViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // The repository and view are fixed at construction. The error handler can only be set once
    // the instance exists, so it is still unset while the constructor runs and the constructor
    // cannot use it.
    CollectionPresenter instance =
        new CollectionPresenter(collectionRepositoryProvider.get(), collectionViewProvider.get());
    CollectionPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public CollectionPresenter get() {
    return newInstance(collectionRepositoryProvider, collectionViewProvider, errorHandlerProvider);
  }
}
