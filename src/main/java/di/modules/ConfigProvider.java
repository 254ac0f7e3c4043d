/*
 * Dagger factory for Store.Config. It passes the Application from its provider to the module's
 * provideConfig. get goes through provide to provideChecked, where a null config fails with a
 * NullPointerException carrying the non-@Nullable message.
 */
package di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import store.Store;

public final class ConfigProvider implements Factory<Store.Config> {
  private final FastScroller module;

  private final Provider<Application> applicationProvider;

  public ConfigProvider(FastScroller module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ConfigProvider create(FastScroller module,
      Provider<Application> applicationProvider) {
    return new ConfigProvider(module, applicationProvider);
  }

  public static Store.Config provide(FastScroller instance, Provider<Application> applicationProvider) {
    return provideChecked(instance, applicationProvider.get());
  }

  public static Store.Config provideChecked(FastScroller instance, Application application) {
    return Preconditions.checkNotNull(instance.provideConfig(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Store.Config get() {
    // Each call asks the module again, so whether callers share one config depends on the module
    // or component scope.
    return provide(module, applicationProvider);
  }
}
