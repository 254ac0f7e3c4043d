/*
 * Dagger factory that supplies WidgetHomeModel instances from an IRepositoryManager provider; get
 * and the static helpers below all build through the same constructor.
 */
package com.android.xiu.widget.app.themewidget.widget.home;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() pulls a IRepositoryManager from the provider and builds a new model.
 * newWidgetHomeModel builds one from a manager already at hand.
 */
public final class WidgetHomeModel_Factory implements Factory<WidgetHomeModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public WidgetHomeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public WidgetHomeModel get() {
        return provideInstance(repositoryManagerProvider);
    }

    /**
     * The provider is asked once per model, so whether models share a manager depends on how that
     * provider is scoped.
     */
    public static WidgetHomeModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new WidgetHomeModel(repositoryManagerProvider.get());
    }

    public static WidgetHomeModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        // create only wraps the provider; nothing is pulled from it until get runs.
        return new WidgetHomeModel_Factory(repositoryManagerProvider);
    }

    public static WidgetHomeModel newWidgetHomeModel(IRepositoryManager repositoryManager) {
        return new WidgetHomeModel(repositoryManager);
    }
}
