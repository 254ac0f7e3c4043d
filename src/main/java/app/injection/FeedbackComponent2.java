package app.injection;

import app.feedback.FeedbackView;
import com.android.xiu.widget.app.feedback.FeedbackActivity;
import yd.a_2;

/**
 * Injection contract for FeedbackActivity; its Builder takes an a_2 and a FeedbackView.
 */
public interface FeedbackComponent2 {
    void inject(FeedbackActivity activity);

    interface Builder{
        Builder appComponent(a_2 builder);
        Builder module(FeedbackView model);
        FeedbackComponent2 build();
    }
}
