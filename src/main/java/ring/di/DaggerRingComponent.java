package ring.di;

import app.ring.RingListView;
import app.ring.RingTabView;
import com.android.ring.mvp.model.RingModel;
import com.android.ring.mvp.model.RingModelMembersInjector;
import com.android.ring.mvp.presenter.RingPresenter;
import com.android.ring.mvp.ui.fragment.RingFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import ring.factory.RingPresenterFactory;

/**
 * Builds the RingPresenter for RingFragment from the app component and the screen itself.
 */
public final class DaggerRingComponent {
    private final Provider<RingPresenter> presenterProvider;

    private DaggerRingComponent(Builder builder) {
        AppComponent app = builder.appComponent;
        Provider<RingTabView> modelProvider = DoubleCheck.provider(() -> {
            RingModel model = new RingModel(app.repositoryManager());
            RingModelMembersInjector.injectGson(model, app.gson());
            RingModelMembersInjector.injectApplication(model, app.application());
            return model;
        });
        Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(app.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
        this.presenterProvider = DoubleCheck.provider(RingPresenterFactory.create(modelProvider,
                InstanceFactory.create(builder.view), errorHandlerProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(RingFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private RingListView view;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(RingListView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerRingComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(RingListView.class.getCanonicalName() + " must be set");
            }
            return new DaggerRingComponent(this);
        }
    }
}
