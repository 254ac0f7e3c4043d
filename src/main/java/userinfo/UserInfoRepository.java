package userinfo;

import com.jess.arms.mvp.IView;

/**
 * View of the user profile page. Results come back through callbacks, so it needs only the IView
 * calls.
 */
public interface UserInfoRepository extends IView {
}
