package special.list;

import com.android.xiu.widget.app.special.list.CategoryListPresenter;
import com.android.xiu.widget.app.special.list.CategoryListPresenterInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new CategoryListPresenter per get(); the error handler is set after construction.
 */
public final class CategoryListPresenterFactory implements Factory<CategoryListPresenter> {
    private final Provider<CategoryListApi> modelProvider;
    private final Provider<CategoryListView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public CategoryListPresenterFactory(Provider<CategoryListApi> modelProvider, Provider<CategoryListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static CategoryListPresenterFactory create(Provider<CategoryListApi> modelProvider, Provider<CategoryListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new CategoryListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static CategoryListPresenter newInstance(Provider<CategoryListApi> modelProvider, Provider<CategoryListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        CategoryListPresenter instance = new CategoryListPresenter(modelProvider.get(), viewProvider.get());
        CategoryListPresenterInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public CategoryListPresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }
}
