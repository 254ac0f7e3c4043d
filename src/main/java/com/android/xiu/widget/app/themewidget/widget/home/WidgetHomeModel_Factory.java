package com.android.xiu.widget.app.themewidget.widget.home;

import integration.RepositoryManager;

import internal.Factory;

import inject.Provider;

/**
 * Every get() pulls a RepositoryManager from the provider and builds a new model.
 * newWidgetHomeModel builds one from a manager already at hand.
 */
public final class WidgetHomeModel_Factory implements Factory<WidgetHomeModel> {
    private final Provider<RepositoryManager> repositoryManagerProvider;

    public WidgetHomeModel_Factory(Provider<RepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public WidgetHomeModel get() {
        return provideInstance(repositoryManagerProvider);
    }

    public static WidgetHomeModel provideInstance(Provider<RepositoryManager> repositoryManagerProvider) {
        return new WidgetHomeModel(repositoryManagerProvider.get());
    }

    public static WidgetHomeModel_Factory create(Provider<RepositoryManager> repositoryManagerProvider) {
        return new WidgetHomeModel_Factory(repositoryManagerProvider);
    }

    public static WidgetHomeModel newWidgetHomeModel(RepositoryManager repositoryManager) {
        return new WidgetHomeModel(repositoryManager);
    }
}
