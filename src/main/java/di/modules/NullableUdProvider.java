/*
 * Dagger factory for UdConfig that returns the module's provideUdConfig result unchanged. Because
 * there is no checkNotNull, a null result is delivered to injection sites as null.
 */
package di.modules;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

import net.UdConfig;

public final class NullableUdProvider implements Factory<UdConfig> {
  private final FastScroller module;

  public NullableUdProvider(FastScroller module) {
    this.module = module;
  }

  public static NullableUdProvider create(FastScroller module) {
    return new NullableUdProvider(module);
  }

  @Nullable
  public static UdConfig provide(FastScroller instance) {
    return provideChecked(instance);
  }

  @Nullable
  public static UdConfig provideChecked(FastScroller instance) {
    return instance.provideUdConfig();
  }

  @Nullable
  @Override
  public UdConfig get() {
    return provide(module);
  }
}
