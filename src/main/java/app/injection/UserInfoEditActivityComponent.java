/*
 * Declares the inject method that takes a UserInfoEditActivity.
 */
package app.injection;

import com.android.xiu.widget.app.account.edit.UserInfoEditActivity;

public interface UserInfoEditActivityComponent {

    void inject(UserInfoEditActivity activity);
}
