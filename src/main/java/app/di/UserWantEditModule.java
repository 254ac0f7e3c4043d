package app.di;

import app.userwant.UserWantEditView;
import app.userwant.UserWantService;
import com.android.xiu.widget.app.search.want.UserWantEditModel;

/**
 * Provides UserWantEditActivity's view and its model as the contract.
 */
public class UserWantEditModule {
    private UserWantEditView delegate;

    public UserWantEditModule(UserWantEditView delegate) {
        this.delegate = delegate;
    }

    UserWantEditView getDelegate() {
        return delegate;
    }

    UserWantService asItem(UserWantEditModel model) {
        return model;
    }
}
