package homecategory;

import com.android.xiu.widget.app.account.personal.splash.HomeCategorySelectPresenter;
import com.android.xiu.widget.app.account.personal.splash.HomeCategorySelectPresenter_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new HomeCategorySelectPresenter per get(); the error handler is set after construction.
 */
public final class HomeCategorySelectPresenterFactory implements Factory<HomeCategorySelectPresenter> {
    private final Provider<HomeCategoryModelContract> modelProvider;
    private final Provider<HomeCategorySelectDelegate> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public HomeCategorySelectPresenterFactory(Provider<HomeCategoryModelContract> modelProvider, Provider<HomeCategorySelectDelegate> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static HomeCategorySelectPresenterFactory create(Provider<HomeCategoryModelContract> modelProvider, Provider<HomeCategorySelectDelegate> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new HomeCategorySelectPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static HomeCategorySelectPresenter newInstance(Provider<HomeCategoryModelContract> modelProvider, Provider<HomeCategorySelectDelegate> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        HomeCategorySelectPresenter instance = new HomeCategorySelectPresenter(modelProvider.get(), viewProvider.get());
        HomeCategorySelectPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public HomeCategorySelectPresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }
}
