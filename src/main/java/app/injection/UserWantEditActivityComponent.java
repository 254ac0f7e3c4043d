/*
 * Declares the inject method that takes a UserWantEditActivity.
 */
package app.injection;

import com.android.xiu.widget.app.search.want.UserWantEditActivity;

public interface UserWantEditActivityComponent {

    void inject(UserWantEditActivity activity);
}
