package ring.di;

import app.ring.RingSearchView;
import app.ring.VideoPageView;

import com.android.ring.mvp.model.VrbtListModel;
import com.android.ring.mvp.model.VrbtListModelMembersInjector;
import com.android.ring.mvp.presenter.VrbtListPresenter;
import com.android.ring.mvp.ui.fragment.VrbtListFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ring.factory.VrbtListPresenterFactory;

/**
 * Wires the VrbtListPresenter of a VrbtListFragment from an AppComponent and the fragment as its
 * view. The model and the presenter are built once per component; instances come only from
 * Builder.build().
 */
public final class VrbtListComponentImpl {
    private final Provider<VrbtListPresenter> presenterProvider;

    private VrbtListComponentImpl(Builder builder) {
        AppComponent app = builder.appComponent;
        Provider<RingSearchView> modelProvider = DoubleCheck.provider(() -> {
            VrbtListModel model = new VrbtListModel(app.repositoryManager());
            VrbtListModelMembersInjector.injectGson(model, app.gson());
            VrbtListModelMembersInjector.injectApplication(model, app.application());
            return model;
        });
        Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(app.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
        this.presenterProvider = DoubleCheck.provider(VrbtListPresenterFactory.create(modelProvider,
                InstanceFactory.create(builder.view), errorHandlerProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(VrbtListFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private VideoPageView view;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(VideoPageView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public VrbtListComponentImpl build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(VideoPageView.class.getCanonicalName() + " must be set");
            }
            return new VrbtListComponentImpl(this);
        }
    }
}
