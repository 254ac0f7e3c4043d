package app.video;

import com.android.xiu.widget.app.category.list.CategoryPresenter;
import com.android.xiu.widget.app.category.list.CategoryPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * CategoryPresenter
 */
public final class CategoryPresenterFactory implements Factory<CategoryPresenter> {
    private final Provider<VideoModel> modelProvider;
    private final Provider<VideoGridView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public CategoryPresenterFactory(
            Provider<VideoModel> modelProvider,
            Provider<VideoGridView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public CategoryPresenter get() {
        // Every call builds a new presenter and asks each provider again.
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static CategoryPresenterFactory create(
            Provider<VideoModel> modelProvider,
            Provider<VideoGridView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new CategoryPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static CategoryPresenter newInstance(
            Provider<VideoModel> modelProvider,
            Provider<VideoGridView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        // Only model and view go through the constructor. The error handler is injected right
        // after, so the presenter's constructor cannot use it yet. Keep this order when adding
        // dependencies, or injected fields stay unset.
        CategoryPresenter instance = new CategoryPresenter(modelProvider.get(), viewProvider.get());
        CategoryPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
