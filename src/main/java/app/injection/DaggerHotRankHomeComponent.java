package app.injection;

import app.di.HotRankHomeModelFactory;
import app.di.HotRankHomeModule;
import app.di.HotRankViewFactory;
import com.android.xiu.widget.app.hotrank.home.HotRankHomeFragment;
import com.android.xiu.widget.app.hotrank.home.HotRankHomeModel;
import com.android.xiu.widget.app.hotrank.home.HotRankHomePresenter;
import com.android.xiu.widget.app.hotrank.home.HotRankHomePresenter_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;

/**
 * Fills HotRankHomeFragment's presenter, built over a HotRankHomeModel from the app component's repository manager.
 */
public final class DaggerHotRankHomeComponent implements HotRankHomeInjector {
    private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

    private final AppComponent appComponent;
    private final HotRankHomeModule module;

    private DaggerHotRankHomeComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.module = builder.module;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(HotRankHomeFragment hotRankHomeFragment) {
        HotRankHomeModel model = new HotRankHomeModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NON_NULL));
        HotRankHomePresenter presenter = new HotRankHomePresenter(HotRankHomeModelFactory.create(module, () -> model).get(),
                HotRankViewFactory.Home.create(module).get());
        HotRankHomePresenter_MembersInjector.injectErrorHandler(presenter, Preconditions.checkNotNull(appComponent.rxErrorHandler(), NON_NULL));
        BaseFragment_MembersInjector.injectMPresenter(hotRankHomeFragment, presenter);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private HotRankHomeModule module;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder hotRankHomeModule(HotRankHomeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public HotRankHomeInjector build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(HotRankHomeModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerHotRankHomeComponent(this);
        }
    }
}
