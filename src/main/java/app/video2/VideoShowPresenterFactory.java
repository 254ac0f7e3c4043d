package app.video2;

import com.android.xiu.widget.app.wallpaper.ldx.VideoShowPresenter;
import com.android.xiu.widget.app.wallpaper.ldx.VideoShowPresenterMembersInjector;

import dh.b_2;
import eh.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new VideoShowPresenter on every get(); nothing is cached between calls.
 */
public final class VideoShowPresenterFactory implements b_2<VideoShowPresenter> {
    private final a_2<VideoService> serviceProvider;
    private final a_2<VideoView> viewProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;

    public VideoShowPresenterFactory(a_2<VideoService> serviceProvider, a_2<VideoView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        this.serviceProvider = serviceProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static VideoShowPresenterFactory create(a_2<VideoService> serviceProvider, a_2<VideoView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        return new VideoShowPresenterFactory(serviceProvider, viewProvider, errorHandlerProvider);
    }

    public static VideoShowPresenter newInstance(a_2<VideoService> serviceProvider, a_2<VideoView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        // The service and view go in through the constructor, so both are set while it runs.
        VideoShowPresenter presenter = new VideoShowPresenter(serviceProvider.get(), viewProvider.get());
        // The error handler is set only after construction, so the VideoShowPresenter constructor
        // runs before it is assigned. Code that moves into the constructor must not rely on it.
        VideoShowPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    @Override
    public VideoShowPresenter get() {
        return newInstance(serviceProvider, viewProvider, errorHandlerProvider);
    }
}
