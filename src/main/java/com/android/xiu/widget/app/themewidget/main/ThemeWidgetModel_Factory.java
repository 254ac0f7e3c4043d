package com.android.xiu.widget.app.themewidget.main;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() creates a new ThemeWidgetModel on every call, drawing the IRepositoryManager from its
 * provider each time.
 */
public final class ThemeWidgetModel_Factory implements Factory<ThemeWidgetModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public ThemeWidgetModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public ThemeWidgetModel get() {
        return provideInstance(repositoryManagerProvider);
    }

    public static ThemeWidgetModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new ThemeWidgetModel(repositoryManagerProvider.get());
    }

    public static ThemeWidgetModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new ThemeWidgetModel_Factory(repositoryManagerProvider);
    }

    /**
     * Builds a model straight from a IRepositoryManager the caller already holds, without going
     * through the provider.
     */
    public static ThemeWidgetModel newThemeWidgetModel(IRepositoryManager repositoryManager) {
        return new ThemeWidgetModel(repositoryManager);
    }
}
