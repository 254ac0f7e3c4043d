package mine;

import ae.h_2;

import android.app.Application;

import com.android.xiu.widget.app.mine.MineModel;
import com.android.xiu.widget.app.mine.MineModel_MembersInjector;
import com.google.gson.Gson;

import dh.b_2;
import eh.a_2;

public final class MineModelFactory implements b_2<MineModel> {
  private final a_2<h_2> service;

  private final a_2<Gson> gson;

  private final a_2<Application> application;

  public MineModelFactory(a_2<h_2> service, a_2<Gson> gson,
      a_2<Application> application) {
    this.service = service;
    this.gson = gson;
    this.application = application;
  }

  public static MineModelFactory create(a_2<h_2> service, a_2<Gson> gson,
      a_2<Application> application) {
    return new MineModelFactory(service, gson, application);
  }

  /**
   * Builds a new MineModel per call. Gson and Application are set after the constructor, in that
   * order, so the constructor must not use either of them.
   */
  public static MineModel provideInstance(a_2<h_2> service, a_2<Gson> gson,
      a_2<Application> application) {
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
