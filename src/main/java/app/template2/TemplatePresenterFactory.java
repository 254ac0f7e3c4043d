/*
 * Dagger factory that produces a new TemplatePresenter on every get. It constructs the presenter
 * from the current TemplateService and TemplateView, then sets the RxErrorHandler through the
 * members injector. The presenter therefore holds all three dependencies only once newInstance
 * returns.
 */
package app.template2;

import com.android.xiu.widget.app.create.recommend.template.TemplatePresenter;
import com.android.xiu.widget.app.create.recommend.template.TemplatePresenter_MembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TemplatePresenterFactory implements Factory<TemplatePresenter> {
    private final Provider<TemplateService> serviceProvider;
    private final Provider<TemplateView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public TemplatePresenterFactory(Provider<TemplateService> serviceProvider, Provider<TemplateView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.serviceProvider = serviceProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static TemplatePresenterFactory create(Provider<TemplateService> serviceProvider, Provider<TemplateView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new TemplatePresenterFactory(serviceProvider, viewProvider, errorHandlerProvider);
    }

    public static TemplatePresenter newInstance(Provider<TemplateService> serviceProvider, Provider<TemplateView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        // Only the service and view go through the constructor; the error handler is filled into a
        // member in the next step.
        TemplatePresenter presenter = new TemplatePresenter(serviceProvider.get(), viewProvider.get());
        TemplatePresenter_MembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    /**
     * Nothing is cached: each get asks all three providers again and returns a distinct presenter.
     */
    @Override
    public TemplatePresenter get() {
        return newInstance(serviceProvider, viewProvider, errorHandlerProvider);
    }
}
