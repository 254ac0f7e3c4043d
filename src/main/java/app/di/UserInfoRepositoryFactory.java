/*
 * Returns the UserInfoRepository stored in the module, going from get() to proxyProvide to provide
 * on every call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import userinfo.UserInfoRepository;

public final class UserInfoRepositoryFactory implements Factory<UserInfoRepository> {
   private final UserInfoModule module;

   public UserInfoRepositoryFactory(UserInfoModule module) {
      this.module = module;
   }

   public static UserInfoRepositoryFactory create(UserInfoModule module) {
      return new UserInfoRepositoryFactory(module);
   }

   public static UserInfoRepository proxyProvide(UserInfoModule module) {
      return provide(module);
   }

   public static UserInfoRepository provide(UserInfoModule module) {
      // With a null delegate in the module this throws NullPointerException with the message
      // instead of returning null.
      return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public UserInfoRepository get() {
      return proxyProvide(this.module);
   }
}
