package app.di;

import com.android.xiu.widget.app.account.personal.splash.HomeCategorySelectModel;
import homecategory.HomeCategoryModelContract;
import homecategory.HomeCategorySelectDelegate;

/**
 * Provides HomeCategorySelectActivity's view and its model as the contract.
 */
public class HomeCategorySelectModule {
    private HomeCategorySelectDelegate delegate;

    public HomeCategorySelectModule(HomeCategorySelectDelegate delegate) {
        this.delegate = delegate;
    }

    HomeCategorySelectDelegate getDelegate() {
        return delegate;
    }

    HomeCategoryModelContract asItem(HomeCategorySelectModel model) {
        return model;
    }
}
