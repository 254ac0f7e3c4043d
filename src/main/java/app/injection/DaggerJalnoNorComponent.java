package app.injection;

import com.android.xiu.widget.app.wallpaper.qr.JalnoNorActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;
import jalnonor.JalnoNorModelContract;
import jalnonor.JalnoNorModelFactory;
import jalnonor.JalnoNorPresenterFactory;
import jalnonor.JalnoNorViewContract;
import javax.inject.Provider;

/**
 * Fills JalnoNorActivity's presenter, built over a JalnoNorModel from the app component's repository manager.
 */
public final class DaggerJalnoNorComponent implements JalnoNorComponent {
    private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

    private final AppComponent appComponent;
    private final JalnoNorViewContract view;

    private DaggerJalnoNorComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(JalnoNorActivity jalnoNorActivity) {
        Provider<JalnoNorModelContract> modelProvider = (Provider) JalnoNorModelFactory.create(() -> Preconditions.checkNotNull(appComponent.repositoryManager(), NON_NULL));
        BaseActivity_MembersInjector.injectMPresenter(jalnoNorActivity,
                JalnoNorPresenterFactory.create(modelProvider, () -> view, () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NON_NULL)).get());
    }

    public static final class Builder implements JalnoNorComponent.Builder {
        private AppComponent appComponent;
        private JalnoNorViewContract view;

        private Builder() {
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder module(JalnoNorViewContract view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public JalnoNorComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(JalnoNorViewContract.class.getCanonicalName() + " must be set");
            }
            return new DaggerJalnoNorComponent(this);
        }
    }
}
