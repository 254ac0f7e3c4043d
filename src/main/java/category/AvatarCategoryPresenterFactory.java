/*
 * Dagger-style factory for AvatarCategoryPresenter. It builds the presenter from the model and
 * view providers, then injects the RxErrorHandler as a member. Because injection follows
 * construction, the error handler is not yet set while the constructor runs. Each get() pulls
 * fresh values from all three providers.
 */
package category;

import com.android.xiu.widget.app.category.avatar.AvatarCategoryPresenter;
import com.android.xiu.widget.app.category.avatar.AvatarCategoryPresenter_MembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AvatarCategoryPresenterFactory implements Factory<AvatarCategoryPresenter> {
    private final Provider<AvatarCategoryApi> modelProvider;
    private final Provider<CategoryView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public AvatarCategoryPresenterFactory(Provider<AvatarCategoryApi> modelProvider, Provider<CategoryView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static AvatarCategoryPresenterFactory create(Provider<AvatarCategoryApi> modelProvider, Provider<CategoryView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new AvatarCategoryPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static AvatarCategoryPresenter newInstance(Provider<AvatarCategoryApi> modelProvider, Provider<CategoryView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        // The model and view are passed through the constructor, while the error handler arrives
        // afterwards through the members injector.
        final AvatarCategoryPresenter instance = new AvatarCategoryPresenter(modelProvider.get(), viewProvider.get());
        AvatarCategoryPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public AvatarCategoryPresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }
}
