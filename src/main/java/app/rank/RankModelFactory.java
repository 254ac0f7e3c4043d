/*
 * Supplies RankModel instances through Dagger's Factory interface. Each get call builds a new
 * model from the three providers: the repository manager goes to the constructor, and then Gson
 * and the Application are injected as members. provideInstance does the same work statically, so
 * callers that hold providers can build a model without a factory object.
 */
package app.rank;

import com.jess.arms.integration.IRepositoryManager;

import android.app.Application;

import com.android.xiu.widget.app.rank.RankModel;
import com.android.xiu.widget.app.rank.RankModel_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankModelFactory implements Factory<RankModel> {
  private final Provider<IRepositoryManager> serviceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RankModelFactory(Provider<IRepositoryManager> serviceProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static RankModelFactory create(Provider<IRepositoryManager> serviceProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new RankModelFactory(serviceProvider, gsonProvider, applicationProvider);
  }

  /**
   * Member injection follows construction, so the RankModel constructor cannot rely on gson or
   * application being set.
   */
  public static RankModel provideInstance(Provider<IRepositoryManager> serviceProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    RankModel instance = new RankModel(serviceProvider.get());
    RankModel_MembersInjector.injectGson(instance, gsonProvider.get());
    RankModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public RankModel get() {
    return provideInstance(serviceProvider, gsonProvider, applicationProvider);
  }
}
