package ring.di;

import app.ring.CategoryCache;
import app.ring.RingPageView;
import com.android.ring.mvp.model.RingCategoryModel;
import com.android.ring.mvp.model.RingCategoryModelMembersInjector;
import com.android.ring.mvp.presenter.RingCategoryPresenter;
import com.android.ring.mvp.ui.fragment.RingCategoryFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import ring.factory.RingCategoryPresenterFactory;

/**
 * Builds the RingCategoryPresenter for RingCategoryFragment from the app component and the screen itself.
 */
public final class DaggerRingCategoryComponent {
    private final Provider<RingCategoryPresenter> presenterProvider;

    private DaggerRingCategoryComponent(Builder builder) {
        AppComponent app = builder.appComponent;
        Provider<RingPageView> modelProvider = DoubleCheck.provider(() -> {
            RingCategoryModel model = new RingCategoryModel(app.repositoryManager());
            RingCategoryModelMembersInjector.injectGson(model, app.gson());
            RingCategoryModelMembersInjector.injectApplication(model, app.application());
            return model;
        });
        Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(app.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
        this.presenterProvider = DoubleCheck.provider(RingCategoryPresenterFactory.create(modelProvider,
                InstanceFactory.create(builder.view), errorHandlerProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(RingCategoryFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private CategoryCache view;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(CategoryCache view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerRingCategoryComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(CategoryCache.class.getCanonicalName() + " must be set");
            }
            return new DaggerRingCategoryComponent(this);
        }
    }
}
