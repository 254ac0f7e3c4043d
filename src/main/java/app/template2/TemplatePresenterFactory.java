package app.template2;

import com.android.xiu.widget.app.create.recommend.template.TemplatePresenter;
import com.android.xiu.widget.app.create.recommend.template.TemplatePresenter_MembersInjector;

import dh.b_2;
import eh.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new TemplatePresenter on every get(); nothing is cached between calls.
 */
public final class TemplatePresenterFactory implements b_2<TemplatePresenter> {
    private final a_2<TemplateService> serviceProvider;
    private final a_2<TemplateView> viewProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;

    public TemplatePresenterFactory(a_2<TemplateService> serviceProvider, a_2<TemplateView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        this.serviceProvider = serviceProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static TemplatePresenterFactory create(a_2<TemplateService> serviceProvider, a_2<TemplateView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        return new TemplatePresenterFactory(serviceProvider, viewProvider, errorHandlerProvider);
    }

    public static TemplatePresenter newInstance(a_2<TemplateService> serviceProvider, a_2<TemplateView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        // The service and view go in through the constructor, so both are set while it runs.
        TemplatePresenter presenter = new TemplatePresenter(serviceProvider.get(), viewProvider.get());
        // The error handler is set only after construction, so the TemplatePresenter constructor
        // runs before it is assigned. Code that moves into the constructor must not rely on it.
        TemplatePresenter_MembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    @Override
    public TemplatePresenter get() {
        return newInstance(serviceProvider, viewProvider, errorHandlerProvider);
    }
}
