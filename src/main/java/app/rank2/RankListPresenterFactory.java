/*
 * Dagger factory that produces a new RankListPresenter on every get. It constructs the presenter
 * from the current RankService and RankView, then sets the RxErrorHandler through the members
 * injector. The presenter therefore holds all three dependencies only once newInstance returns.
 */
package app.rank2;

import com.android.xiu.widget.app.rank.list.RankListPresenter;
import com.android.xiu.widget.app.rank.list.RankListPresenter_MembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RankListPresenterFactory implements Factory<RankListPresenter> {
    private final Provider<RankService> serviceProvider;
    private final Provider<RankView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public RankListPresenterFactory(Provider<RankService> serviceProvider, Provider<RankView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.serviceProvider = serviceProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static RankListPresenterFactory create(Provider<RankService> serviceProvider, Provider<RankView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new RankListPresenterFactory(serviceProvider, viewProvider, errorHandlerProvider);
    }

    public static RankListPresenter newInstance(Provider<RankService> serviceProvider, Provider<RankView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        // Only the service and view go through the constructor; the error handler is filled into a
        // member in the next step.
        RankListPresenter presenter = new RankListPresenter(serviceProvider.get(), viewProvider.get());
        RankListPresenter_MembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    /**
     * Nothing is cached: each get asks all three providers again and returns a distinct presenter.
     */
    @Override
    public RankListPresenter get() {
        return newInstance(serviceProvider, viewProvider, errorHandlerProvider);
    }
}
