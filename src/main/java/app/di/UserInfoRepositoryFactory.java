package app.di;

import dh.b_2;
import dh.d_2;
import userinfo.UserInfoRepository;

/**
 * Supplies the UserInfoRepository given to UserInfoModule's constructor; each get() asks the
 * module again.
 */
public final class UserInfoRepositoryFactory implements b_2<UserInfoRepository> {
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

   /**
    * A null module throws NullPointerException at getDelegate.
    */
   public static UserInfoRepository provide(UserInfoModule module) {
      return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public UserInfoRepository get() {
      return proxyProvide(this.module);
   }
}
