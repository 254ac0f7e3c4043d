package useredit;

import com.jess.arms.mvp.IModel;

/**
 * Model contract of the profile field editor, which requests nothing through its presenter.
 */
public interface UserInfoEditModelContract extends IModel {
}
