package app.morefunction;

import com.android.xiu.widget.app.more.MoreFunctionPresenter;
import com.android.xiu.widget.app.more.MoreFunctionPresenterMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * MoreFunctionPresenter
 * ================================================
 */
public final class MoreFunctionPresenterFactory implements Factory<MoreFunctionPresenter> {
    private final Provider<MoreFunctionDataModel> modelProvider;
    private final Provider<MoreFunctionView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public MoreFunctionPresenterFactory(
            Provider<MoreFunctionDataModel> modelProvider,
            Provider<MoreFunctionView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public MoreFunctionPresenter get() {
        // Every call builds a new presenter and asks each provider again.
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static MoreFunctionPresenterFactory create(
            Provider<MoreFunctionDataModel> modelProvider,
            Provider<MoreFunctionView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new MoreFunctionPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static MoreFunctionPresenter newInstance(
            Provider<MoreFunctionDataModel> modelProvider,
            Provider<MoreFunctionView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        // Only model and view go through the constructor. The error handler is injected right
        // after, so the presenter's constructor cannot use it yet. Keep this order when adding
        // dependencies, or the injected field stays unset during construction.
        MoreFunctionPresenter instance = new MoreFunctionPresenter(modelProvider.get(), viewProvider.get());
        MoreFunctionPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
