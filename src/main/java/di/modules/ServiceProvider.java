/*
 * Dagger factory for ServiceHandle from the module's provideServiceHandle. get goes through
 * provide to provideChecked, where a null handle fails with a NullPointerException carrying the
 * non-@Nullable message.
 */
package di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import service.ServiceHandle;

public final class ServiceProvider implements Factory<ServiceHandle> {
  private final FastScroller module;

  public ServiceProvider(FastScroller module) {
    this.module = module;
  }

  public static ServiceProvider create(FastScroller module) {
    return new ServiceProvider(module);
  }

  public static ServiceHandle provide(FastScroller instance) {
    return provideChecked(instance);
  }

  public static ServiceHandle provideChecked(FastScroller instance) {
    return Preconditions.checkNotNull(instance.provideServiceHandle(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ServiceHandle get() {
    return provide(module);
  }
}
