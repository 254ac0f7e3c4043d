package app.feedback;

import com.jess.arms.mvp.IView;

/**
 * View of the feedback page; it is told when the feedback was accepted.
 */
public interface FeedbackView extends IView {

    void onSubmitSuccess();
}
