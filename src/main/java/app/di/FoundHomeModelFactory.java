package app.di;

import app.found.ConfigContractModel;

import com.android.xiu.widget.app.found.FoundHomeModel;

import dh.b_2;
import dh.d_2;

import eh.a_2;

public final class FoundHomeModelFactory implements b_2<ConfigContractModel> {
  private final FoundHomeModule module;

  private final a_2<FoundHomeModel> modelProvider;

  public FoundHomeModelFactory(FoundHomeModule module, a_2<FoundHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ConfigContractModel get() {
    return provideInstance(module, modelProvider);
  }

  public static FoundHomeModelFactory create(FoundHomeModule module,
      a_2<FoundHomeModel> modelProvider) {
    return new FoundHomeModelFactory(module, modelProvider);
  }

  public static ConfigContractModel provideInstance(FoundHomeModule module,
      a_2<FoundHomeModel> modelProvider) {
    return provideNonNull(module, modelProvider.get());
  }

  /**
   * FoundHomeModule.toContract returns its argument unchanged, so d_2.b receives the
   * FoundHomeModel fetched on this call, typed as ConfigContractModel.
   */
  public static ConfigContractModel provideNonNull(FoundHomeModule module,
      FoundHomeModel model) {
    return d_2.b(module.toContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
