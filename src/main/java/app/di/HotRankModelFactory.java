/*
 * Supplies a HotRankApi backed by the HotRankModel from modelProvider: HotRankModule.toContract
 * only widens the type, so the returned object is the model itself, and a null model makes
 * Preconditions.checkNotNull throw NullPointerException with the fixed message. get() and
 * provideInstance call modelProvider.get() on each call.
 */
package app.di;

import app.hotrank.HotRankApi;

import com.android.xiu.widget.app.hotrank.HotRankModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HotRankModelFactory implements Factory<HotRankApi> {
  /**
   * Used only to call toContract; this factory never reads the module's delegate.
   */
  private final HotRankModule module;

  private final Provider<HotRankModel> modelProvider;

  public HotRankModelFactory(HotRankModule module, Provider<HotRankModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HotRankApi get() {
    return provideInstance(module, modelProvider);
  }

  public static HotRankModelFactory create(HotRankModule module,
      Provider<HotRankModel> modelProvider) {
    return new HotRankModelFactory(module, modelProvider);
  }

  public static HotRankApi provideInstance(HotRankModule module,
      Provider<HotRankModel> modelProvider) {
    return provideNonNull(module, modelProvider.get());
  }

  /**
   * HotRankModule.toContract returns its argument unchanged, so the value given to Preconditions.checkNotNull is the
   * HotRankModel from modelProvider itself, typed as HotRankApi.
   */
  public static HotRankApi provideNonNull(HotRankModule module, HotRankModel model) {
    return Preconditions.checkNotNull(module.toContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
