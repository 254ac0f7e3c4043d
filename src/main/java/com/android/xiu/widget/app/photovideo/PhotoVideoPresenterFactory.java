/*
 * Supplies PhotoVideoPresenter objects for dependency injection. get passes the three providers to
 * provideInstance, which builds the presenter from the service and view and then sets its error
 * handler field. Nothing is cached, so each get call yields a new presenter with fresh reads of
 * all three providers.
 */
package com.android.xiu.widget.app.photovideo;

import javax.inject.Provider;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhotoVideoPresenterFactory implements Factory<PhotoVideoPresenter> {
    private final Provider<PhotoVideoService> serviceProvider;
    private final Provider<PhotoVideoView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public PhotoVideoPresenterFactory(
            Provider<PhotoVideoService> serviceProvider,
            Provider<PhotoVideoView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        this.serviceProvider = serviceProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static PhotoVideoPresenterFactory create(
            Provider<PhotoVideoService> serviceProvider,
            Provider<PhotoVideoView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new PhotoVideoPresenterFactory(serviceProvider, viewProvider, errorHandlerProvider);
    }

    public static PhotoVideoPresenter provideInstance(
            Provider<PhotoVideoService> serviceProvider,
            Provider<PhotoVideoView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        PhotoVideoPresenter instance = new PhotoVideoPresenter(serviceProvider.get(), viewProvider.get());
        // Must follow construction: until this runs the presenter's errorHandler is null, and any
        // request method called in between would hand that null to its CodeCheckSubscriber.
        PhotoVideoPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public PhotoVideoPresenter get() {
        return provideInstance(serviceProvider, viewProvider, errorHandlerProvider);
    }
}
