package app.injection;

import app.di.ProvidesWidgetHomeModelFactory;
import app.di.ProvidesWidgetHomeViewFactory;
import app.di.WidgetHomeModule;
import com.android.xiu.widget.app.themewidget.widget.home.WidgetHomeFragment;
import com.android.xiu.widget.app.themewidget.widget.home.WidgetHomeFragment_MembersInjector;
import com.android.xiu.widget.app.themewidget.widget.home.WidgetHomeModel;
import com.android.xiu.widget.app.themewidget.widget.home.WidgetHomeModel_Factory;
import com.android.xiu.widget.app.themewidget.widget.home.WidgetHomePresenter_Factory;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Fills WidgetHomeFragment's presenter, built over a WidgetHomeModel from the app component's repository manager.
 */
public final class DaggerWidgetHomeComponent implements WidgetHomeComponent {
    private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

    private final AppComponent appComponent;
    private final WidgetHomeModule module;

    private DaggerWidgetHomeComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.module = builder.module;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(WidgetHomeFragment widgetHomeFragment) {
        Provider<WidgetHomeModel> modelProvider = WidgetHomeModel_Factory.create(() -> Preconditions.checkNotNull(appComponent.repositoryManager(), NON_NULL));
        WidgetHomeFragment_MembersInjector.create(WidgetHomePresenter_Factory.create(
                ProvidesWidgetHomeModelFactory.create(module, modelProvider), ProvidesWidgetHomeViewFactory.create(module),
                () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NON_NULL))).injectMembers(widgetHomeFragment);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private WidgetHomeModule module;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder widgetHomeModule(WidgetHomeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public WidgetHomeComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(WidgetHomeModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerWidgetHomeComponent(this);
        }
    }
}
