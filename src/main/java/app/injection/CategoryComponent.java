package app.injection;

import app.di.CategoryModule;
import app.video.CategoryModelFactory;
import app.di.CategoryVideoModelFactory;
import app.di.CategoryViewFactory;
import app.video.CategoryPresenterFactory;
import com.android.xiu.widget.app.category.list.CategoryFragment;
import com.android.xiu.widget.app.category.list.CategoryModel;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Fills CategoryFragment's presenter, built over a CategoryModel from the app component's repository manager.
 */
public final class CategoryComponent implements CategoryFragmentInjector {
    private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

    private final AppComponent appComponent;
    private final CategoryModule module;

    private CategoryComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.module = builder.module;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(CategoryFragment categoryFragment) {
        Provider<CategoryModel> modelProvider = CategoryModelFactory.create(() -> Preconditions.checkNotNull(appComponent.repositoryManager(), NON_NULL));
        BaseFragment_MembersInjector.injectMPresenter(categoryFragment, CategoryPresenterFactory.create(
                CategoryVideoModelFactory.create(module, modelProvider), CategoryViewFactory.create(module), () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NON_NULL)).get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private CategoryModule module;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder categoryModule(CategoryModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public CategoryFragmentInjector build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(CategoryModule.class.getCanonicalName() + " must be set");
            }
            return new CategoryComponent(this);
        }
    }
}
