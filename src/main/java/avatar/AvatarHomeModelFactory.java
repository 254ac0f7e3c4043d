/*
 * Supplies AvatarHomeModel instances built from the repository manager that its provider yields.
 * get() calls provideInstance, which builds a new model on every call with nothing cached.
 */
package avatar;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.app.wallpaper.avatarhome.AvatarHomeModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AvatarHomeModelFactory implements Factory<AvatarHomeModel> {
  private final Provider<IRepositoryManager> service;

  public AvatarHomeModelFactory(Provider<IRepositoryManager> service) {
    this.service = service;
  }

  public static AvatarHomeModelFactory create(Provider<IRepositoryManager> service) {
    return new AvatarHomeModelFactory(service);
  }

  public static AvatarHomeModel provideInstance(Provider<IRepositoryManager> service) {
    return new AvatarHomeModel(service.get());
  }

  @Override
  public AvatarHomeModel get() {
    return provideInstance(service);
  }
}
