/*
 * Dagger factory that builds a new SpecialHomePresenter on each get(). The model and view
 * providers are resolved into constructor arguments first. Only afterwards is the RxErrorHandler
 * injected through the members injector, so the handler is not available during construction.
 * Providers are resolved at each call, not when the factory is created.
 */
package special.home;

import com.android.xiu.widget.app.special.home.SpecialHomePresenter;
import com.android.xiu.widget.app.special.home.SpecialHomePresenter_MembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SpecialHomePresenterFactory implements Factory<SpecialHomePresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<CompilationModel> modelProvider;
    private final Provider<CompilationView> viewProvider;

    /**
     * Parameters arrive in the order model, view, error handler, matching create and newInstance;
     * only the field declarations use a different order.
     */
    public SpecialHomePresenterFactory(Provider<CompilationModel> provider, Provider<CompilationView> provider2, Provider<RxErrorHandler> provider3) {
        this.modelProvider = provider;
        this.viewProvider = provider2;
        this.errorHandlerProvider = provider3;
    }

    @Override
    public SpecialHomePresenter get() {
        return newInstance(this.modelProvider, this.viewProvider, this.errorHandlerProvider);
    }

    public static SpecialHomePresenterFactory create(Provider<CompilationModel> provider, Provider<CompilationView> provider2, Provider<RxErrorHandler> provider3) {
        return new SpecialHomePresenterFactory(provider, provider2, provider3);
    }

    public static SpecialHomePresenter newInstance(Provider<CompilationModel> provider, Provider<CompilationView> provider2, Provider<RxErrorHandler> provider3) {
        SpecialHomePresenter newInstance = new SpecialHomePresenter(provider.get(), provider2.get());
        SpecialHomePresenter_MembersInjector.injectRxErrorHandler(newInstance, provider3.get());
        return newInstance;
    }
}
