/*
 * Declares the single method that injects dependencies into a UserInfoActivity.
 */
package app.injection;

import com.android.xiu.widget.app.account.userinfo.UserInfoActivity;

public interface UserInfoActivityInjector {

    void inject(UserInfoActivity activity);
}
