/*
 * Dagger factory that produces a new VideoShowPresenter on every get. It constructs the presenter
 * from the current VideoService and VideoView, then sets the RxErrorHandler through
 * VideoShowPresenterMembersInjector. The presenter therefore holds all three dependencies only
 * once newInstance returns.
 */
package app.video2;

import com.android.xiu.widget.app.wallpaper.ldx.VideoShowPresenter;
import com.android.xiu.widget.app.wallpaper.ldx.VideoShowPresenterMembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoShowPresenterFactory implements Factory<VideoShowPresenter> {
    private final Provider<VideoService> serviceProvider;
    private final Provider<VideoView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public VideoShowPresenterFactory(Provider<VideoService> serviceProvider, Provider<VideoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.serviceProvider = serviceProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static VideoShowPresenterFactory create(Provider<VideoService> serviceProvider, Provider<VideoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new VideoShowPresenterFactory(serviceProvider, viewProvider, errorHandlerProvider);
    }

    public static VideoShowPresenter newInstance(Provider<VideoService> serviceProvider, Provider<VideoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        // Only the service and view go through the constructor; the error handler is filled into a
        // member in the next step.
        VideoShowPresenter presenter = new VideoShowPresenter(serviceProvider.get(), viewProvider.get());
        VideoShowPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    /**
     * Nothing is cached: each get asks all three providers again and returns a distinct presenter.
     */
    @Override
    public VideoShowPresenter get() {
        return newInstance(serviceProvider, viewProvider, errorHandlerProvider);
    }
}
