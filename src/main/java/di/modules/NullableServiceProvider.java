/*
 * Dagger factory for HttpInterceptorCallback that returns the module's
 * provideHttpInterceptorCallback result unchanged. No null check is made, so a module returning
 * null is allowed and consumers receive null.
 */
package di.modules;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

import app.http.HttpInterceptorCallback;

public final class NullableServiceProvider implements Factory<HttpInterceptorCallback> {
  private final FastScroller module;

  public NullableServiceProvider(FastScroller module) {
    this.module = module;
  }

  public static NullableServiceProvider create(FastScroller module) {
    return new NullableServiceProvider(module);
  }

  @Nullable
  public static HttpInterceptorCallback provide(FastScroller instance) {
    return provideChecked(instance);
  }

  @Nullable
  public static HttpInterceptorCallback provideChecked(FastScroller instance) {
    return instance.provideHttpInterceptorCallback();
  }

  @Nullable
  @Override
  public HttpInterceptorCallback get() {
    return provide(module);
  }
}
