/*
 * Dagger factory that supplies a File by passing the Application from its provider to the module's
 * provideCacheDir. get calls the static provide, which calls provideChecked. A null result raises
 * a NullPointerException with the non-@Nullable message instead of being injected.
 */
package di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class CacheDirProvider implements Factory<File> {
  private final FastScroller module;

  private final Provider<Application> applicationProvider;

  public CacheDirProvider(FastScroller module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static CacheDirProvider create(FastScroller module,
      Provider<Application> applicationProvider) {
    return new CacheDirProvider(module, applicationProvider);
  }

  public static File provide(FastScroller instance, Provider<Application> applicationProvider) {
    // The Application is fetched from its provider on every call, and the resulting File is never
    // cached here.
    return provideChecked(instance, applicationProvider.get());
  }

  public static File provideChecked(FastScroller instance, Application application) {
    return Preconditions.checkNotNull(instance.provideCacheDir(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public File get() {
    return provide(module, applicationProvider);
  }
}
