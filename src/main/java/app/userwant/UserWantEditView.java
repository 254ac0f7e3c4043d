package app.userwant;

import com.jess.arms.mvp.IView;

/**
 * UserWant编辑View
 */
public interface UserWantEditView extends IView {
}
