package app.di;

import com.android.xiu.widget.app.account.userinfo.UserInfoModel;
import dh.b_2;
import dh.d_2;
import eh.a_2;
import userinfo.UserInfoModelContract;

/**
 * Supplies module.adapt(model), which is the UserInfoModel itself typed as UserInfoModelContract.
 */
public final class UserInfoPresenterFactory implements b_2<UserInfoModelContract> {
   private final UserInfoModule module;
   private final a_2<UserInfoModel> modelProvider;

   public UserInfoPresenterFactory(UserInfoModule module, a_2<UserInfoModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public static UserInfoPresenterFactory create(UserInfoModule module, a_2<UserInfoModel> modelProvider) {
      return new UserInfoPresenterFactory(module, modelProvider);
   }

   /**
    * Asks modelProvider for a model on every call; reuse across calls depends on that provider.
    */
   public static UserInfoModelContract proxyProvide(UserInfoModule module, a_2<UserInfoModel> modelProvider) {
      return provide(module, modelProvider.get());
   }

   /**
    * Static form for callers already holding a model.
    */
   public static UserInfoModelContract provide(UserInfoModule module, UserInfoModel model) {
      return d_2.b(module.adapt(model), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public UserInfoModelContract get() {
      return proxyProvide(this.module, this.modelProvider);
   }
}
