package app.injection;

import app.di.UserWantEditModule;
import app.di.UserWantEditServiceFactory;
import app.di.UserWantEditViewFactory;
import app.userwant.UserWantEditModelFactory;
import app.userwant.UserWantEditPresenterFactory;
import com.android.xiu.widget.app.search.want.UserWantEditActivity;
import com.android.xiu.widget.app.search.want.UserWantEditModel;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Fills UserWantEditActivity's presenter, built over a UserWantEditModel from the app component's repository manager.
 */
public final class UserWantEditComponent implements UserWantEditActivityComponent {
    private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

    private final AppComponent appComponent;
    private final UserWantEditModule module;

    private UserWantEditComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.module = builder.module;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(UserWantEditActivity userWantEditActivity) {
        Provider<UserWantEditModel> modelProvider = UserWantEditModelFactory.create(() -> Preconditions.checkNotNull(appComponent.repositoryManager(), NON_NULL));
        BaseActivity_MembersInjector.injectMPresenter(userWantEditActivity, UserWantEditPresenterFactory.create(
                UserWantEditServiceFactory.create(module, modelProvider), UserWantEditViewFactory.create(module), () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NON_NULL)).get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private UserWantEditModule module;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder userWantEditModule(UserWantEditModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public UserWantEditActivityComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(UserWantEditModule.class.getCanonicalName() + " must be set");
            }
            return new UserWantEditComponent(this);
        }
    }
}
