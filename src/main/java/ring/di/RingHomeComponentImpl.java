package ring.di;

import app.ring.HomeCache;
import app.ring.RingFeedView;
import com.android.ring.mvp.model.RingHomeModel;
import com.android.ring.mvp.model.RingHomeModelMembersInjector;
import com.android.ring.mvp.presenter.RingHomePresenter;
import com.android.ring.mvp.ui.fragment.RingHomeFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import ring.factory.RingHomePresenterFactory;

/**
 * Builds the RingHomePresenter for RingHomeFragment from the app component and the screen itself.
 */
public final class RingHomeComponentImpl {
    private final Provider<RingHomePresenter> presenterProvider;

    private RingHomeComponentImpl(Builder builder) {
        AppComponent app = builder.appComponent;
        Provider<RingFeedView> modelProvider = DoubleCheck.provider(() -> {
            RingHomeModel model = new RingHomeModel(app.repositoryManager());
            RingHomeModelMembersInjector.injectGson(model, app.gson());
            RingHomeModelMembersInjector.injectApplication(model, app.application());
            return model;
        });
        Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(app.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
        this.presenterProvider = DoubleCheck.provider(RingHomePresenterFactory.create(modelProvider,
                InstanceFactory.create(builder.view), errorHandlerProvider,
                () -> Preconditions.checkNotNull(app.application(), "Cannot return null from a non-@Nullable component method"),
                () -> Preconditions.checkNotNull(app.imageLoader(), "Cannot return null from a non-@Nullable component method"),
                () -> Preconditions.checkNotNull(app.appManager(), "Cannot return null from a non-@Nullable component method")));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(RingHomeFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private HomeCache view;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(HomeCache view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public RingHomeComponentImpl build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(HomeCache.class.getCanonicalName() + " must be set");
            }
            return new RingHomeComponentImpl(this);
        }
    }
}
