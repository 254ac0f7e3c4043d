/*
 * Dagger factory for ThemeWidgetPresenter. Each get() builds a new presenter from the model and
 * view providers, then injects the RxErrorHandler into it. The static helpers let generated
 * components create the factory, or build a bare presenter without the providers.
 */
package com.android.xiu.widget.app.themewidget.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ThemeWidgetPresenter_Factory implements Factory<ThemeWidgetPresenter> {
    private final Provider<ThemeWidgetContract.Model> modelProvider;
    private final Provider<ThemeWidgetContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    public ThemeWidgetPresenter_Factory(Provider<ThemeWidgetContract.Model> modelProvider, Provider<ThemeWidgetContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
    }

    /**
     * Each call creates a distinct presenter; no instance is cached here.
     */
    @Override
    public ThemeWidgetPresenter get() {
        return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
    }

    /**
     * Constructor arguments come first and the error handler is injected after construction, so
     * mErrorHandler is null inside the constructor.
     */
    public static ThemeWidgetPresenter provideInstance(Provider<ThemeWidgetContract.Model> modelProvider, Provider<ThemeWidgetContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
        ThemeWidgetPresenter instance = new ThemeWidgetPresenter(modelProvider.get(), rootViewProvider.get());
        ThemeWidgetPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        return instance;
    }

    public static ThemeWidgetPresenter_Factory create(Provider<ThemeWidgetContract.Model> modelProvider, Provider<ThemeWidgetContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
        return new ThemeWidgetPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
    }

    /**
     * Builds a presenter whose mErrorHandler stays null until something injects it.
     */
    public static ThemeWidgetPresenter newThemeWidgetPresenter(ThemeWidgetContract.Model model, ThemeWidgetContract.View rootView) {
        return new ThemeWidgetPresenter(model, rootView);
    }
}
