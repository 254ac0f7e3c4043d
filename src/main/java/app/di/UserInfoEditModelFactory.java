package app.di;

import app.account.UserInfoEditModelContract;

import com.android.xiu.widget.app.account.edit.UserInfoEditModel;

import dh.b_2;
import dh.d_2;

import eh.a_2;

public final class UserInfoEditModelFactory implements b_2<UserInfoEditModelContract> {
  private final UserInfoEditModule module;

  private final a_2<UserInfoEditModel> modelProvider;

  public UserInfoEditModelFactory(UserInfoEditModule module,
      a_2<UserInfoEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserInfoEditModelContract get() {
    return provideInstance(module, modelProvider);
  }

  public static UserInfoEditModelFactory create(UserInfoEditModule module,
      a_2<UserInfoEditModel> modelProvider) {
    return new UserInfoEditModelFactory(module, modelProvider);
  }

  public static UserInfoEditModelContract provideInstance(UserInfoEditModule module,
      a_2<UserInfoEditModel> modelProvider) {
    return provideNonNull(module, modelProvider.get());
  }

  /**
   * UserInfoEditModule.toContract returns its argument unchanged, so d_2.b receives the
   * UserInfoEditModel from modelProvider, typed as UserInfoEditModelContract; modelProvider.get()
   * runs again on every call.
   */
  public static UserInfoEditModelContract provideNonNull(UserInfoEditModule module,
      UserInfoEditModel model) {
    return d_2.b(module.toContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
