/*
 * Dagger factory for the interceptor list from the module's provideInterceptors. The result is
 * passed through without a null check, and each accessor is marked @Nullable.
 */
package di.modules;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

import java.util.List;

import okhttp3.Interceptor;

public final class NullableInterceptorsProvider implements Factory<List<Interceptor>> {
  private final FastScroller module;

  public NullableInterceptorsProvider(FastScroller module) {
    this.module = module;
  }

  public static NullableInterceptorsProvider create(FastScroller module) {
    return new NullableInterceptorsProvider(module);
  }

  @Nullable
  public static List<Interceptor> provide(FastScroller instance) {
    return provideChecked(instance);
  }

  @Nullable
  public static List<Interceptor> provideChecked(FastScroller instance) {
    // A null list reaches the injection site as null, so consumers must tell it apart from an
    // empty list.
    return instance.provideInterceptors();
  }

  @Nullable
  @Override
  public List<Interceptor> get() {
    return provide(module);
  }
}
