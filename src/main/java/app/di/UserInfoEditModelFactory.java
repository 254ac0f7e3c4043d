/*
 * Supplies a UserInfoEditModelContract that is the UserInfoEditModel from modelProvider, widened
 * by UserInfoEditModule.toContract and checked by Preconditions.checkNotNull, which throws
 * NullPointerException with the fixed message on null. get() chains through provideInstance to
 * provideNonNull; create only wraps the module and provider, reading neither until get() runs.
 */
package app.di;

import useredit.UserInfoEditModelContract;

import com.android.xiu.widget.app.account.edit.UserInfoEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoEditModelFactory implements Factory<UserInfoEditModelContract> {
  /**
   * Used only for toContract; the ResourceSource it holds is not read by this factory.
   */
  private final UserInfoEditModule module;

  private final Provider<UserInfoEditModel> modelProvider;

  public UserInfoEditModelFactory(UserInfoEditModule module,
      Provider<UserInfoEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserInfoEditModelContract get() {
    return provideInstance(module, modelProvider);
  }

  public static UserInfoEditModelFactory create(UserInfoEditModule module,
      Provider<UserInfoEditModel> modelProvider) {
    return new UserInfoEditModelFactory(module, modelProvider);
  }

  public static UserInfoEditModelContract provideInstance(UserInfoEditModule module,
      Provider<UserInfoEditModel> modelProvider) {
    // The model is obtained here, so provideNonNull can also be called directly with a model built
    // elsewhere.
    return provideNonNull(module, modelProvider.get());
  }

  /**
   * UserInfoEditModule.toContract returns its argument unchanged, so Preconditions.checkNotNull receives the
   * UserInfoEditModel from modelProvider, typed as UserInfoEditModelContract; modelProvider.get()
   * runs again on every call.
   */
  public static UserInfoEditModelContract provideNonNull(UserInfoEditModule module,
      UserInfoEditModel model) {
    return Preconditions.checkNotNull(module.toContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
