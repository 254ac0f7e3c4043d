/*
 * Builds WidgetModel instances for dependency injection. get and provideInstance pull an
 * IRepositoryManager from the provider and pass it to the constructor. newWidgetModel takes the
 * manager directly, and create wraps a provider in a new factory.
 */
package com.android.xiu.widget.app.themewidget.widget;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetModel_Factory implements Factory<WidgetModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WidgetModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WidgetModel get() {
    // Each get() builds a fresh model; this factory caches nothing.
    return provideInstance(repositoryManagerProvider);
  }

  public static WidgetModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WidgetModel(repositoryManagerProvider.get());
  }

  public static WidgetModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WidgetModel_Factory(repositoryManagerProvider);
  }

  public static WidgetModel newWidgetModel(IRepositoryManager repositoryManager) {
    return new WidgetModel(repositoryManager);
  }
}
