/*
 * Keeps a UserAvatarContractView from its constructor and returns a UserAvatarModel unchanged as a
 * UserAvatarContractModel.
 */
package app.di;

import com.android.xiu.widget.app.account.avatar.UserAvatarModel;
import useravatar.UserAvatarContractModel;
import useravatar.UserAvatarContractView;

public class UserAvatarModule {
    private UserAvatarContractView delegate;

    public UserAvatarModule(UserAvatarContractView delegate) {
        this.delegate = delegate;
    }

    UserAvatarContractView getDelegate() {
        return delegate;
    }
    /**
     * Compiles only because UserAvatarModel is a subtype of UserAvatarContractModel; no wrapper is
     * made.
     */
    UserAvatarContractModel adapt(UserAvatarModel sceneModel) {
        return sceneModel;
    }
}
