/*
 * Supplies a ConfigContractModel: each get() takes a FoundHomeModel from modelProvider, returns it
 * through FoundHomeModule.toContract, and throws NullPointerException with the fixed message if
 * the provider gave null. The static create and provideInstance let callers build the factory or
 * the value without holding an instance.
 */
package app.di;

import foundhome.ConfigContractModel;

import com.android.xiu.widget.app.found.FoundHomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FoundHomeModelFactory implements Factory<ConfigContractModel> {
  private final FoundHomeModule module;

  /**
   * Called on every get() and provideInstance call; this factory keeps no model between calls.
   */
  private final Provider<FoundHomeModel> modelProvider;

  public FoundHomeModelFactory(FoundHomeModule module, Provider<FoundHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ConfigContractModel get() {
    return provideInstance(module, modelProvider);
  }

  public static FoundHomeModelFactory create(FoundHomeModule module,
      Provider<FoundHomeModel> modelProvider) {
    return new FoundHomeModelFactory(module, modelProvider);
  }

  public static ConfigContractModel provideInstance(FoundHomeModule module,
      Provider<FoundHomeModel> modelProvider) {
    // The fetch happens here, so provideNonNull only ever sees a model already obtained.
    return provideNonNull(module, modelProvider.get());
  }

  /**
   * FoundHomeModule.toContract returns its argument unchanged, so Preconditions.checkNotNull receives the
   * FoundHomeModel fetched on this call, typed as ConfigContractModel.
   */
  public static ConfigContractModel provideNonNull(FoundHomeModule module,
      FoundHomeModel model) {
    return Preconditions.checkNotNull(module.toContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
