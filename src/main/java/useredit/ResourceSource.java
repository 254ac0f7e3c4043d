package useredit;

import com.jess.arms.mvp.IView;

/**
 * View of the profile field editor. It saves through callbacks, so it needs only the IView calls.
 */
public interface ResourceSource extends IView {
}
