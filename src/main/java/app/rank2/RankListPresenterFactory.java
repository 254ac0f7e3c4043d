package app.rank2;

import com.android.xiu.widget.app.rank.list.RankListPresenter;
import com.android.xiu.widget.app.rank.list.RankListPresenter_MembersInjector;

import dh.b_2;
import eh.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new RankListPresenter on every get(); nothing is cached between calls.
 */
public final class RankListPresenterFactory implements b_2<RankListPresenter> {
    private final a_2<RankService> serviceProvider;
    private final a_2<RankView> viewProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;

    public RankListPresenterFactory(a_2<RankService> serviceProvider, a_2<RankView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        this.serviceProvider = serviceProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static RankListPresenterFactory create(a_2<RankService> serviceProvider, a_2<RankView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        return new RankListPresenterFactory(serviceProvider, viewProvider, errorHandlerProvider);
    }

    public static RankListPresenter newInstance(a_2<RankService> serviceProvider, a_2<RankView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        // The service and view go in through the constructor, so both are set while it runs.
        RankListPresenter presenter = new RankListPresenter(serviceProvider.get(), viewProvider.get());
        // The error handler is set only after construction, so the RankListPresenter constructor
        // runs before it is assigned. Code that moves into the constructor must not rely on it.
        RankListPresenter_MembersInjector.setErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    @Override
    public RankListPresenter get() {
        return newInstance(serviceProvider, viewProvider, errorHandlerProvider);
    }
}
