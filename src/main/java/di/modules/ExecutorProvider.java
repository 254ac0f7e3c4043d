/*
 * Dagger factory for the ExecutorService returned by the module's provideExecutorService, with no
 * other dependencies. get goes through provide to provideChecked, which turns a null result into a
 * NullPointerException.
 */
package di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class ExecutorProvider implements Factory<ExecutorService> {
  private final FastScroller module;

  public ExecutorProvider(FastScroller module) {
    this.module = module;
  }

  public static ExecutorProvider create(FastScroller module) {
    return new ExecutorProvider(module);
  }

  public static ExecutorService provide(FastScroller instance) {
    return provideChecked(instance);
  }

  public static ExecutorService provideChecked(FastScroller instance) {
    return Preconditions.checkNotNull(instance.provideExecutorService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ExecutorService get() {
    // The module is asked again on each call, so any reuse of one executor comes from the module
    // or component scope.
    return provide(module);
  }
}
