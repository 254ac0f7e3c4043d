package com.android.xiu.widget.app.themewidget.main;

import repository.RepositoryManager;

import factory.Factory;

import provider.Provider;

/**
 * get() creates a new ThemeWidgetModel on every call, drawing the RepositoryManager from its
 * provider each time.
 */
public final class ThemeWidgetModel_Factory implements Factory<ThemeWidgetModel> {
    private final Provider<RepositoryManager> repositoryManagerProvider;

    public ThemeWidgetModel_Factory(Provider<RepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public ThemeWidgetModel get() {
        return provideInstance(repositoryManagerProvider);
    }

    public static ThemeWidgetModel provideInstance(Provider<RepositoryManager> repositoryManagerProvider) {
        return new ThemeWidgetModel(repositoryManagerProvider.get());
    }

    public static ThemeWidgetModel_Factory create(Provider<RepositoryManager> repositoryManagerProvider) {
        return new ThemeWidgetModel_Factory(repositoryManagerProvider);
    }

    /**
     * Builds a model straight from a RepositoryManager the caller already holds, without going
     * through the provider.
     */
    public static ThemeWidgetModel newThemeWidgetModel(RepositoryManager repositoryManager) {
        return new ThemeWidgetModel(repositoryManager);
    }
}
