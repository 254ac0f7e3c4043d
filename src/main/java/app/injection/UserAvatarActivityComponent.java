/*
 * Declares the inject method that takes a UserAvatarActivity.
 */
package app.injection;

import com.android.xiu.widget.app.account.avatar.UserAvatarActivity;

public interface UserAvatarActivityComponent {

    void inject(UserAvatarActivity activity);
}
