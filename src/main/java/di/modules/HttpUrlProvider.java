/*
 * Dagger factory for the base HttpUrl from the module's provideBaseUrl. provideChecked turns a
 * null URL into a NullPointerException, so an injected HttpUrl is never null.
 */
package di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class HttpUrlProvider implements Factory<HttpUrl> {
  private final FastScroller module;

  public HttpUrlProvider(FastScroller module) {
    this.module = module;
  }

  public static HttpUrlProvider create(FastScroller module) {
    return new HttpUrlProvider(module);
  }

  public static HttpUrl provide(FastScroller instance) {
    return provideChecked(instance);
  }

  public static HttpUrl provideChecked(FastScroller instance) {
    return Preconditions.checkNotNull(instance.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HttpUrl get() {
    return provide(module);
  }
}
