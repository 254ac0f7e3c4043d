package accountcancel;

import com.jess.arms.mvp.IView;

/**
 * View of the account cancellation page.
 */
public interface AccountCancelView extends IView {
    /** The account was cancelled. */
    void onSuccess();
}
