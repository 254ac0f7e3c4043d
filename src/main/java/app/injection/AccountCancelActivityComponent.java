/*
 * Declares an inject method for AccountCancelActivity and a nested Builder that takes an
 * AppComponent and an AccountCancelView before build returns the component.
 */
package app.injection;

import com.android.xiu.widget.app.account.cancel.AccountCancelActivity;
import com.jess.arms.di.component.AppComponent;

import accountcancel.AccountCancelView;

public interface AccountCancelActivityComponent {

    void inject(AccountCancelActivity accountCancelActivity);

    interface Builder {

        Builder setAppComponent(AppComponent appComponent);

        Builder setModule(AccountCancelView module);

        AccountCancelActivityComponent build();
    }
}
