/*
 * Wires WechatPayEntryModel for Dagger: the factory keeps three providers, and get or newInstance
 * asks each provider for a value and sets the Gson and the Application on the model after its
 * constructor has run.
 */
package app.wechatpay;

import com.jess.arms.integration.IRepositoryManager;

import android.app.Application;

import com.android.xiu.widget.app.webpay.wechat.WechatPayEntryModel;
import com.android.xiu.widget.app.webpay.wechat.WechatPayEntryModelInjector;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new model. Only the IRepositoryManager goes through the constructor.
 */
public final class WechatPayEntryModelFactory implements Factory<WechatPayEntryModel> {
  private final Provider<IRepositoryManager> apiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WechatPayEntryModelFactory(Provider<IRepositoryManager> apiProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WechatPayEntryModel get() {
    return newInstance(apiProvider, gsonProvider, applicationProvider);
  }

  public static WechatPayEntryModelFactory create(Provider<IRepositoryManager> apiProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new WechatPayEntryModelFactory(apiProvider, gsonProvider, applicationProvider);
  }

  public static WechatPayEntryModel newInstance(Provider<IRepositoryManager> apiProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Providers are asked in the order repository manager, Gson, Application, once each per model.
    WechatPayEntryModel instance = new WechatPayEntryModel(apiProvider.get());
    // These setters write into the built instance, so neither field is set while the constructor
    // runs.
    WechatPayEntryModelInjector.injectGson(instance, gsonProvider.get());
    WechatPayEntryModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
