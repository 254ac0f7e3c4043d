package app.injection;

import accountcancel.AccountCancelView;
import com.android.xiu.widget.app.account.cancel.AccountCancelActivity;
import com.android.xiu.widget.app.account.cancel.AccountCancelModel;
import com.android.xiu.widget.app.account.cancel.AccountCancelPresenter;
import com.android.xiu.widget.app.account.cancel.AccountCancelPresenterInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;

/**
 * Fills AccountCancelActivity's presenter, built over an AccountCancelModel from the app component's repository manager.
 */
public final class AccountCancelComponent implements AccountCancelActivityComponent {
    private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

    private final AppComponent appComponent;
    private final AccountCancelView view;

    private AccountCancelComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(AccountCancelActivity accountCancelActivity) {
        AccountCancelPresenter presenter = new AccountCancelPresenter(new AccountCancelModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NON_NULL)), view);
        AccountCancelPresenterInjector.injectErrorHandler(presenter, Preconditions.checkNotNull(appComponent.rxErrorHandler(), NON_NULL));
        BaseActivity_MembersInjector.injectMPresenter(accountCancelActivity, presenter);
    }

    public static final class Builder implements AccountCancelActivityComponent.Builder {
        private AppComponent appComponent;
        private AccountCancelView view;

        private Builder() {
        }

        @Override
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder setModule(AccountCancelView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public AccountCancelActivityComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(AccountCancelView.class.getCanonicalName() + " must be set");
            }
            return new AccountCancelComponent(this);
        }
    }
}
