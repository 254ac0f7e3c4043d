package app.injection;

import app.di.AiDrawingHomeModule;
import app.di.AiDrawingHomeApiFactory;
import app.di.AiDrawingHomeViewFactory;
import com.android.xiu.widget.app.welnotia.draw.AiDrawingHomeFragment;
import com.android.xiu.widget.app.welnotia.draw.AiDrawingHomeModel;
import com.android.xiu.widget.app.welnotia.draw.AiDrawingHomePresenter;
import com.android.xiu.widget.app.welnotia.draw.AiDrawingHomePresenter_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;

/**
 * Fills AiDrawingHomeFragment's presenter, built over a AiDrawingHomeModel from the app component's repository manager.
 */
public final class DaggerAiDrawingHomeComponent implements AiDrawingHomeComponent {
    private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

    private final AppComponent appComponent;
    private final AiDrawingHomeModule module;

    private DaggerAiDrawingHomeComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.module = builder.module;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(AiDrawingHomeFragment fragment) {
        AiDrawingHomeModel model = new AiDrawingHomeModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NON_NULL));
        AiDrawingHomePresenter presenter = new AiDrawingHomePresenter(AiDrawingHomeApiFactory.create(module, () -> model).get(),
                AiDrawingHomeViewFactory.create(module).get());
        AiDrawingHomePresenter_MembersInjector.injectMErrorHandler(presenter, Preconditions.checkNotNull(appComponent.rxErrorHandler(), NON_NULL));
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenter);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private AiDrawingHomeModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder aiDrawingHomeModule(AiDrawingHomeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public AiDrawingHomeComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(AiDrawingHomeModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAiDrawingHomeComponent(this);
        }
    }
}
