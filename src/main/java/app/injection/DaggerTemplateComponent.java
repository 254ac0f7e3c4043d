package app.injection;

import app.di.ProvidesTemplateServiceFactory;
import app.di.ProvidesTemplateViewFactory;
import app.di.TemplateModule;
import app.template2.TemplateModelFactory;
import app.template2.TemplatePresenterFactory;
import com.android.xiu.widget.app.create.recommend.template.TemplateFragment;
import com.android.xiu.widget.app.create.recommend.template.TemplateModel;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Fills TemplateFragment's presenter, built over a TemplateModel from the app component's repository manager.
 */
public final class DaggerTemplateComponent implements TemplateInjector {
    private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

    private final AppComponent appComponent;
    private final TemplateModule module;

    private DaggerTemplateComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.module = builder.module;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(TemplateFragment templateFragment) {
        Provider<TemplateModel> modelProvider = TemplateModelFactory.create(() -> Preconditions.checkNotNull(appComponent.repositoryManager(), NON_NULL));
        BaseFragment_MembersInjector.injectMPresenter(templateFragment, TemplatePresenterFactory.create(
                ProvidesTemplateServiceFactory.create(module, modelProvider), ProvidesTemplateViewFactory.create(module),
                () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NON_NULL)).get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private TemplateModule module;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder module(TemplateModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public TemplateInjector build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(TemplateModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerTemplateComponent(this);
        }
    }
}
