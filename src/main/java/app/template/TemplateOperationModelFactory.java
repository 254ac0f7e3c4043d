/*
 * Dagger factory that creates a new TemplateOperationModel on each get call, passing the
 * repository manager from its provider to the constructor. The static create and provideInstance
 * methods let callers build the factory, or a model, directly from a provider.
 */
package app.template;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.app.create.recommend.operation.TemplateOperationModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateOperationModelFactory implements Factory<TemplateOperationModel> {
  private final Provider<IRepositoryManager> serviceProvider;

  public TemplateOperationModelFactory(Provider<IRepositoryManager> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static TemplateOperationModelFactory create(
      Provider<IRepositoryManager> serviceProvider) {
    return new TemplateOperationModelFactory(serviceProvider);
  }

  public static TemplateOperationModel provideInstance(
      Provider<IRepositoryManager> serviceProvider) {
    return new TemplateOperationModel(serviceProvider.get());
  }

  @Override
  public TemplateOperationModel get() {
    return provideInstance(serviceProvider);
  }
}
