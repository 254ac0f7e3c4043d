/*
 * Dagger factory for ThemeDetailModel. get() resolves the IRepositoryManager provider on every
 * call and builds a new model. The static helpers create the factory itself or build a model
 * directly.
 */
package com.android.xiu.widget.app.themewidget.theme.detail;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeDetailModel_Factory implements Factory<ThemeDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ThemeDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ThemeDetailModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static ThemeDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ThemeDetailModel(repositoryManagerProvider.get());
  }

  public static ThemeDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ThemeDetailModel_Factory(repositoryManagerProvider);
  }

  /**
   * Skips the provider and takes a repository manager that has already been resolved.
   */
  public static ThemeDetailModel newThemeDetailModel(IRepositoryManager repositoryManager) {
    return new ThemeDetailModel(repositoryManager);
  }
}
