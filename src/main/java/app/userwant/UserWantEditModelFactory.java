package app.userwant;

import repository.RepositoryManager;

import com.android.xiu.widget.app.search.want.UserWantEditModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserWantEditModelFactory implements Factory<UserWantEditModel> {
  private final Provider<RepositoryManager> provider;

  public UserWantEditModelFactory(Provider<RepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public UserWantEditModel get() {
    return newInstance(provider);
  }

  /**
   * create only stores the provider; no model is built until get().
   */
  public static UserWantEditModelFactory create(Provider<RepositoryManager> provider) {
    return new UserWantEditModelFactory(provider);
  }

  /**
   * Each call builds a new UserWantEditModel from the provided RepositoryManager; get() delegates
   * here, so nothing is cached.
   */
  public static UserWantEditModel newInstance(Provider<RepositoryManager> provider) {
    return new UserWantEditModel(provider.get());
  }
}
