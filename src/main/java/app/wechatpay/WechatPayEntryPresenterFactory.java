/*
 * Dagger factory for WechatPayEntryPresenter: each get() takes a WechatPayModel and a
 * WechatPayView for the constructor, then sets the error handler, the Application and the
 * AppManager through the injector, asking each of the five providers once per presenter. The
 * factory keeps only providers, so each call builds a fresh presenter and nothing is cached
 * between calls.
 */
package app.wechatpay;

import com.jess.arms.integration.AppManager;

import android.app.Application;

import com.android.xiu.widget.app.webpay.wechat.WechatPayEntryPresenter;
import com.android.xiu.widget.app.webpay.wechat.WechatPayEntryPresenterInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WechatPayEntryPresenterFactory implements Factory<WechatPayEntryPresenter> {
  private final Provider<WechatPayModel> modelProvider;

  private final Provider<WechatPayView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public WechatPayEntryPresenterFactory(Provider<WechatPayModel> modelProvider,
      Provider<WechatPayView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public WechatPayEntryPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  public static WechatPayEntryPresenterFactory create(Provider<WechatPayModel> modelProvider,
      Provider<WechatPayView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    return new WechatPayEntryPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Static, so a presenter can be built without a factory instance; get() delegates here with its
   * stored providers.
   */
  public static WechatPayEntryPresenter newInstance(Provider<WechatPayModel> modelProvider,
      Provider<WechatPayView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    WechatPayEntryPresenter instance = new WechatPayEntryPresenter(modelProvider.get(), viewProvider.get());
    // The three setters run after the constructor, so the presenter constructor cannot use the
    // error handler, the Application or the AppManager yet.
    WechatPayEntryPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    WechatPayEntryPresenterInjector.injectApplication(instance, applicationProvider.get());
    WechatPayEntryPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
