/*
 * Holds a UserInfoRepository from its constructor and re-types a UserInfoModel as
 * UserInfoModelContract without wrapping it.
 */
package app.di;

import com.android.xiu.widget.app.account.userinfo.UserInfoModel;
import userinfo.UserInfoModelContract;
import userinfo.UserInfoRepository;

public class UserInfoModule {
    private UserInfoRepository delegate;

    public UserInfoModule(UserInfoRepository delegate) {
        this.delegate = delegate;
    }

    UserInfoRepository getDelegate() {
        return delegate;
    }

    UserInfoModelContract adapt(UserInfoModel sceneModel) {
        return sceneModel;
    }
}
