package useravatar;

import com.jess.arms.mvp.IView;

/**
 * View of the avatar editor. It crops and saves locally, so it needs only the IView calls.
 */
public interface UserAvatarContractView extends IView {
}
