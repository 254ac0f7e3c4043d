/*
 * Keeps a ResourceSource delegate and returns a UserInfoEditModel unchanged as
 * UserInfoEditModelContract, which compiles only because the model implements that contract.
 */
package app.di;

import useredit.ResourceSource;
import useredit.UserInfoEditModelContract;

import com.android.xiu.widget.app.account.edit.UserInfoEditModel;

/*
    提供 view 和 model
 */
public class UserInfoEditModule {

  private ResourceSource delegate;

  public UserInfoEditModule(ResourceSource delegate) {
    this.delegate = delegate;
  }

  UserInfoEditModelContract toContract(UserInfoEditModel model) {
    return model;
  }

  ResourceSource getDelegate() {
    return delegate;
  }

}
