package ring.di;

import app.ring.RingExtraView;
import app.ring.RingSuggestView;
import com.android.ring.mvp.model.RingSearchModel;
import com.android.ring.mvp.model.RingSearchModelMembersInjector;
import com.android.ring.mvp.presenter.RingSearchPresenter;
import com.android.ring.mvp.ui.activity.SearchActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import ring.factory.RingSearchPresenterFactory;

/**
 * Builds the RingSearchPresenter for SearchActivity from the app component and the screen itself.
 */
public final class DaggerActivityComponent {
    private final Provider<RingSearchPresenter> presenterProvider;

    private DaggerActivityComponent(Builder builder) {
        AppComponent app = builder.appComponent;
        Provider<RingExtraView> modelProvider = DoubleCheck.provider(() -> {
            RingSearchModel model = new RingSearchModel(app.repositoryManager());
            RingSearchModelMembersInjector.injectGson(model, app.gson());
            RingSearchModelMembersInjector.injectApplication(model, app.application());
            return model;
        });
        Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(app.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
        this.presenterProvider = DoubleCheck.provider(RingSearchPresenterFactory.create(modelProvider,
                InstanceFactory.create(builder.view), errorHandlerProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(SearchActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private RingSuggestView view;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(RingSuggestView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerActivityComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(RingSuggestView.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }
    }
}
