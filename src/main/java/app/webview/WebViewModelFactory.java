/*
 * Builds WebViewModel objects for dependency injection from three providers. The repository
 * manager goes into the constructor, and Gson and the Application are then injected through
 * WebViewModelInjector. get() forwards to the static provideModel, and create() only wraps the
 * providers, so each get() returns a new model and no instance is shared between calls.
 */
package app.webview;

import com.jess.arms.integration.IRepositoryManager;

import android.app.Application;

import com.android.xiu.widget.app.webview.WebViewModel;
import com.android.xiu.widget.app.webview.WebViewModelInjector;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewModelFactory implements Factory<WebViewModel> {
  private final Provider<IRepositoryManager> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WebViewModelFactory(
      Provider<IRepositoryManager> apiServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WebViewModel get() {
    return provideModel(apiServiceProvider, gsonProvider, applicationProvider);
  }

  public static WebViewModelFactory create(
      Provider<IRepositoryManager> apiServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WebViewModelFactory(apiServiceProvider, gsonProvider, applicationProvider);
  }

  public static WebViewModel provideModel(
      Provider<IRepositoryManager> apiServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The model has to exist before the two injector calls, because both of them write into it.
    WebViewModel instance = new WebViewModel(apiServiceProvider.get());
    WebViewModelInjector.injectGson(instance, gsonProvider.get());
    WebViewModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
