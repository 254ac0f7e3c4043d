/*
 * Builds ThemeMainModel for Dagger. get and provideInstance take a repository manager from the
 * provider on each call and construct a new model with it. create wraps a provider, and
 * newThemeMainModel constructs directly from a manager already in hand.
 */
package com.android.xiu.widget.app.themewidget.theme.main;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeMainModel_Factory implements Factory<ThemeMainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ThemeMainModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ThemeMainModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static ThemeMainModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // Nothing is cached here, so every get yields a separate model instance.
    return new ThemeMainModel(repositoryManagerProvider.get());
  }

  public static ThemeMainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ThemeMainModel_Factory(repositoryManagerProvider);
  }

  public static ThemeMainModel newThemeMainModel(IRepositoryManager repositoryManager) {
    return new ThemeMainModel(repositoryManager);
  }
}
