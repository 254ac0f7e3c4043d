package app.injection;

import app.feedback.FeedbackView;
import com.android.xiu.widget.app.feedback.FeedbackActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Injection contract for FeedbackActivity; its Builder takes an AppComponent and a FeedbackView.
 */
public interface FeedbackComponent {
    void inject(FeedbackActivity activity);

    interface Builder{
        Builder appComponent(AppComponent builder);
        Builder module(FeedbackView model);
        FeedbackComponent build();
    }
}
