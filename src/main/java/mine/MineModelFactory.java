/*
 * Supplies MineModel instances. provideInstance builds the model from the repository manager, then
 * injects Gson and the Application into its members in that order. get() delegates to
 * provideInstance, so every call builds a new model and queries all three providers.
 */
package mine;

import com.jess.arms.integration.IRepositoryManager;

import android.app.Application;

import com.android.xiu.widget.app.mine.MineModel;
import com.android.xiu.widget.app.mine.MineModel_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MineModelFactory implements Factory<MineModel> {
  private final Provider<IRepositoryManager> service;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public MineModelFactory(Provider<IRepositoryManager> service, Provider<Gson> gson,
      Provider<Application> application) {
    this.service = service;
    this.gson = gson;
    this.application = application;
  }

  public static MineModelFactory create(Provider<IRepositoryManager> service, Provider<Gson> gson,
      Provider<Application> application) {
    return new MineModelFactory(service, gson, application);
  }

  public static MineModel provideInstance(Provider<IRepositoryManager> service, Provider<Gson> gson,
      Provider<Application> application) {
    // Gson and Application are injected after construction, so the model's constructor cannot use
    // them.
    MineModel instance = new MineModel(service.get());
    MineModel_MembersInjector.injectGson(instance, gson.get());
    MineModel_MembersInjector.injectApplication(instance, application.get());
    return instance;
  }

  @Override
  public MineModel get() {
    return provideInstance(service, gson, application);
  }
}
