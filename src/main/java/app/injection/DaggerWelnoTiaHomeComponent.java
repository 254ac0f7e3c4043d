package app.injection;

import app.di.WelnoTiaHomeModule;
import app.di.WelnoTiaPresenterFactory;
import app.di.WelnoTiaRepositoryFactory;
import com.android.xiu.widget.app.welnotia.draw.WelnoTiaHomeFragment;
import com.android.xiu.widget.app.welnotia.draw.WelnoTiaHomeModel;
import com.android.xiu.widget.app.welnotia.draw.WelnoTiaHomePresenter;
import com.android.xiu.widget.app.welnotia.draw.WelnoTiaHomePresenter_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;

/**
 * Fills WelnoTiaHomeFragment's presenter, built over a WelnoTiaHomeModel from the app component's repository manager.
 */
public final class DaggerWelnoTiaHomeComponent implements WelnoTiaHomeComponent {
    private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

    private final AppComponent appComponent;
    private final WelnoTiaHomeModule module;

    private DaggerWelnoTiaHomeComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.module = builder.module;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(WelnoTiaHomeFragment welnoTiaHomeFragment) {
        WelnoTiaHomeModel model = new WelnoTiaHomeModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NON_NULL));
        WelnoTiaHomePresenter presenter = new WelnoTiaHomePresenter(WelnoTiaPresenterFactory.create(module, () -> model).get(),
                WelnoTiaRepositoryFactory.create(module).get());
        WelnoTiaHomePresenter_MembersInjector.injectMErrorHandler(presenter, Preconditions.checkNotNull(appComponent.rxErrorHandler(), NON_NULL));
        BaseFragment_MembersInjector.injectMPresenter(welnoTiaHomeFragment, presenter);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private WelnoTiaHomeModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder welnoTiaHomeModule(WelnoTiaHomeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public WelnoTiaHomeComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(WelnoTiaHomeModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerWelnoTiaHomeComponent(this);
        }
    }
}
