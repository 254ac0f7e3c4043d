package useravatar;

import com.jess.arms.mvp.IModel;

/**
 * Model contract of the avatar editor, which requests nothing.
 */
public interface UserAvatarContractModel extends IModel {
}
