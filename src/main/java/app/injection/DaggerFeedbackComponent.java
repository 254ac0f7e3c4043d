package app.injection;

import app.feedback.FeedbackView;
import com.android.xiu.widget.app.feedback.FeedbackActivity;
import com.android.xiu.widget.app.feedback.FeedbackModel;
import com.android.xiu.widget.app.feedback.FeedbackPresenter;
import com.android.xiu.widget.app.feedback.FeedbackPresenter_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;

/**
 * Fills FeedbackActivity's presenter, built over a FeedbackModel from the app component's repository manager.
 */
public final class DaggerFeedbackComponent implements FeedbackComponent {
    private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

    private final AppComponent appComponent;
    private final FeedbackView view;

    private DaggerFeedbackComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(FeedbackActivity feedbackActivity) {
        FeedbackPresenter presenter = new FeedbackPresenter(new FeedbackModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NON_NULL)), view);
        FeedbackPresenter_MembersInjector.injectRxErrorHandler(presenter, Preconditions.checkNotNull(appComponent.rxErrorHandler(), NON_NULL));
        BaseActivity_MembersInjector.injectMPresenter(feedbackActivity, presenter);
    }

    public static final class Builder implements FeedbackComponent.Builder {
        private AppComponent appComponent;
        private FeedbackView view;

        private Builder() {
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder module(FeedbackView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public FeedbackComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(FeedbackView.class.getCanonicalName() + " must be set");
            }
            return new DaggerFeedbackComponent(this);
        }
    }
}
