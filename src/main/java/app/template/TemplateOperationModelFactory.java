package app.template;

import repository.RepositoryManager;

import com.android.xiu.widget.app.create.recommend.operation.TemplateOperationModel;

import di.Factory;

import inject.Provider;

/**
 * Creates a new model on every get(). The repository is taken from the provider at each call.
 */
public final class TemplateOperationModelFactory implements Factory<TemplateOperationModel> {
  private final Provider<RepositoryManager> serviceProvider;

  public TemplateOperationModelFactory(Provider<RepositoryManager> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static TemplateOperationModelFactory create(
      Provider<RepositoryManager> serviceProvider) {
    return new TemplateOperationModelFactory(serviceProvider);
  }

  public static TemplateOperationModel provideInstance(
      Provider<RepositoryManager> serviceProvider) {
    return new TemplateOperationModel(serviceProvider.get());
  }

  @Override
  public TemplateOperationModel get() {
    return provideInstance(serviceProvider);
  }
}
