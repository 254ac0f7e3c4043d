/*
 * Builds HotTopicModel objects for dependency injection. The repository manager goes into the
 * constructor, and Gson and the Application are then set through HotTopicModel_MembersInjector.
 * get() hands the three stored providers to the static provideModel, and create() only wraps them
 * in a new factory. Nothing is cached, so each get() calls every provider once and returns a
 * separate model.
 */
package app.hottopic;

import android.app.Application;

import com.android.xiu.widget.app.hottopic.HotTopicModel;
import com.android.xiu.widget.app.hottopic.HotTopicModel_MembersInjector;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotTopicModelFactory implements Factory<HotTopicModel> {
  private final Provider<IRepositoryManager> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HotTopicModelFactory(
      Provider<IRepositoryManager> apiServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HotTopicModel get() {
    // Each call creates a new model; any sharing of one instance has to come from whatever wraps
    // this factory.
    return provideModel(apiServiceProvider, gsonProvider, applicationProvider);
  }

  public static HotTopicModelFactory create(
      Provider<IRepositoryManager> apiServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HotTopicModelFactory(
        apiServiceProvider, gsonProvider, applicationProvider);
  }

  public static HotTopicModel provideModel(
      Provider<IRepositoryManager> apiServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The model must be constructed first, because both injector calls below write into this
    // instance.
    HotTopicModel instance = new HotTopicModel(apiServiceProvider.get());
    HotTopicModel_MembersInjector.injectGson(instance, gsonProvider.get());
    HotTopicModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
