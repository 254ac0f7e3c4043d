package com.android.xiu.widget.app.photovideo;

import eh.a_2;

import dh.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds PhotoVideoPresenter. Every get() returns a new presenter, not a shared one.
 */
public final class PhotoVideoPresenterFactory implements b_2<PhotoVideoPresenter> {
    private final a_2<PhotoVideoService> serviceProvider;
    private final a_2<PhotoVideoView> viewProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;

    public PhotoVideoPresenterFactory(
            a_2<PhotoVideoService> serviceProvider,
            a_2<PhotoVideoView> viewProvider,
            a_2<RxErrorHandler> errorHandlerProvider) {
        this.serviceProvider = serviceProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static PhotoVideoPresenterFactory create(
            a_2<PhotoVideoService> serviceProvider,
            a_2<PhotoVideoView> viewProvider,
            a_2<RxErrorHandler> errorHandlerProvider) {
        return new PhotoVideoPresenterFactory(serviceProvider, viewProvider, errorHandlerProvider);
    }

    public static PhotoVideoPresenter provideInstance(
            a_2<PhotoVideoService> serviceProvider,
            a_2<PhotoVideoView> viewProvider,
            a_2<RxErrorHandler> errorHandlerProvider) {
        PhotoVideoPresenter instance = new PhotoVideoPresenter(serviceProvider.get(), viewProvider.get());
        // errorHandler is injected only after construction. Any request started from the
        // constructor would pass a null handler to its subscriber.
        PhotoVideoPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public PhotoVideoPresenter get() {
        return provideInstance(serviceProvider, viewProvider, errorHandlerProvider);
    }
}
