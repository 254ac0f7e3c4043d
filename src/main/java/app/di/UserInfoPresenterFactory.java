/*
 * Supplies UserInfoModelContract by pulling a UserInfoModel from the provider on each get() and
 * adapting it through the module, rejecting null.
 */
package app.di;

import com.android.xiu.widget.app.account.userinfo.UserInfoModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import userinfo.UserInfoModelContract;

public final class UserInfoPresenterFactory implements Factory<UserInfoModelContract> {
   private final UserInfoModule module;
   private final Provider<UserInfoModel> modelProvider;

   public UserInfoPresenterFactory(UserInfoModule module, Provider<UserInfoModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public static UserInfoPresenterFactory create(UserInfoModule module, Provider<UserInfoModel> modelProvider) {
      return new UserInfoPresenterFactory(module, modelProvider);
   }

   public static UserInfoModelContract proxyProvide(UserInfoModule module, Provider<UserInfoModel> modelProvider) {
      // Trace: get() passes its stored module and provider here; the provider is asked once and
      // its result goes to provide.
      return provide(module, modelProvider.get());
   }

   public static UserInfoModelContract provide(UserInfoModule module, UserInfoModel model) {
      // A null from adapt throws NullPointerException with this message; non-null values pass
      // through unchanged.
      return Preconditions.checkNotNull(module.adapt(model), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public UserInfoModelContract get() {
      return proxyProvide(this.module, this.modelProvider);
   }
}
