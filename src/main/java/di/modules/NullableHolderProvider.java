/*
 * Dagger factory for Options.Holder that returns whatever the module's provideHolder gives. Unlike
 * the checked providers, null passes through unchanged, as the @Nullable annotations on every
 * accessor mark, so injection sites must accept null.
 */
package di.modules;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class NullableHolderProvider implements Factory<Options.Holder> {
  private final FastScroller module;

  public NullableHolderProvider(FastScroller module) {
    this.module = module;
  }

  public static NullableHolderProvider create(FastScroller module) {
    return new NullableHolderProvider(module);
  }

  @Nullable
  public static Options.Holder provide(FastScroller instance) {
    return provideChecked(instance);
  }

  @Nullable
  public static Options.Holder provideChecked(FastScroller instance) {
    return instance.provideHolder();
  }

  @Nullable
  @Override
  public Options.Holder get() {
    return provide(module);
  }
}
