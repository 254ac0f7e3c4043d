/*
 * Creates a BasePhotoModel from a repository manager provider, with no caching, so every get
 * builds a new model.
 */
package basephoto;

import com.android.xiu.widget.app.localfile.photo.BasePhotoModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasePhotoModelFactory implements Factory<BasePhotoModel> {
  private final Provider<IRepositoryManager> provider;

  public BasePhotoModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public BasePhotoModel get() {
    return newInstance(provider);
  }

  public static BasePhotoModelFactory create(Provider<IRepositoryManager> provider) {
    return new BasePhotoModelFactory(provider);
  }

  /**
   * Resolves the provider at call time, so each model gets whatever manager the provider returns
   * at that moment.
   */
  public static BasePhotoModel newInstance(Provider<IRepositoryManager> repositoryManager) {
    return new BasePhotoModel(repositoryManager.get());
  }
}
