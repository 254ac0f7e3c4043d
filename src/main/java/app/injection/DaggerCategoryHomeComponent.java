package app.injection;

import app.di.CategoryHomeModule;
import app.di.CategoryHomePresenterFactory;
import app.di.CategoryHomeRepositoryFactory;
import com.android.xiu.widget.app.category.home.CategoryHomeFragment;
import com.android.xiu.widget.app.category.home.CategoryHomeModel;
import com.android.xiu.widget.app.category.home.CategoryHomePresenter;
import com.android.xiu.widget.app.category.home.CategoryHomePresenter_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;

/**
 * Fills CategoryHomeFragment's presenter, built over a CategoryHomeModel from the app component's repository manager.
 */
public final class DaggerCategoryHomeComponent implements CategoryHomeFragmentComponent {
    private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

    private final AppComponent appComponent;
    private final CategoryHomeModule module;

    private DaggerCategoryHomeComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.module = builder.module;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(CategoryHomeFragment categoryHomeFragment) {
        CategoryHomeModel model = new CategoryHomeModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NON_NULL));
        CategoryHomePresenter presenter = new CategoryHomePresenter(CategoryHomePresenterFactory.create(module, () -> model).get(),
                CategoryHomeRepositoryFactory.create(module).get());
        CategoryHomePresenter_MembersInjector.injectErrorHandler(presenter, Preconditions.checkNotNull(appComponent.rxErrorHandler(), NON_NULL));
        BaseFragment_MembersInjector.injectMPresenter(categoryHomeFragment, presenter);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private CategoryHomeModule module;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder categoryHomeModule(CategoryHomeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public CategoryHomeFragmentComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(CategoryHomeModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerCategoryHomeComponent(this);
        }
    }
}
