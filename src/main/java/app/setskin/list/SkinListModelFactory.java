/*
 * Builds SkinListModel objects for dependency injection from a single repository-manager provider.
 * Each get() or direct provideModel call constructs a new model from that provider's current
 * value; unlike the other model factories here, there is no field-injection step.
 */
package app.setskin.list;

import com.android.xiu.widget.app.setskin.list.SkinListModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkinListModelFactory implements Factory<SkinListModel> {
  private final Provider<IRepositoryManager> apiServiceProvider;

  public SkinListModelFactory(Provider<IRepositoryManager> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SkinListModel get() {
    return provideModel(apiServiceProvider);
  }

  public static SkinListModelFactory create(Provider<IRepositoryManager> apiServiceProvider) {
    return new SkinListModelFactory(apiServiceProvider);
  }

  public static SkinListModel provideModel(Provider<IRepositoryManager> apiServiceProvider) {
    return new SkinListModel(apiServiceProvider.get());
  }
}
