/*
 * Dagger Factory that builds a UserWantEditModel from an IRepositoryManager Provider. get() and
 * the static newInstance follow one construction path, and create() builds the factory.
 */
package app.userwant;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.app.search.want.UserWantEditModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserWantEditModelFactory implements Factory<UserWantEditModel> {
  /**
   * Read again on every get(), so each model is handed the manager the provider supplies at that
   * time.
   */
  private final Provider<IRepositoryManager> provider;

  public UserWantEditModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public UserWantEditModel get() {
    return newInstance(provider);
  }

  public static UserWantEditModelFactory create(Provider<IRepositoryManager> provider) {
    return new UserWantEditModelFactory(provider);
  }

  /**
   * Each call builds a new UserWantEditModel from the provided IRepositoryManager; get() delegates
   * here, so nothing is cached.
   */
  public static UserWantEditModel newInstance(Provider<IRepositoryManager> provider) {
    return new UserWantEditModel(provider.get());
  }
}
