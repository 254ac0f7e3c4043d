/*
 * Supplies a HotRankHomeApi: each get() asks the provider for a HotRankHomeModel, passes it to the
 * module's bindModel and checks that the result is not null before returning it. The factory
 * stores only the module and the provider, so any sharing of models comes from the provider.
 */
package app.di;

import com.android.xiu.widget.app.hotrank.home.HotRankHomeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import hotrank.home.HotRankHomeApi;

public final class HotRankHomeModelFactory implements Factory<HotRankHomeApi> {
  private final HotRankHomeModule module;
  private final Provider<HotRankHomeModel> provider;

  public HotRankHomeModelFactory(HotRankHomeModule module, Provider<HotRankHomeModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static HotRankHomeModelFactory create(HotRankHomeModule module, Provider<HotRankHomeModel> provider) {
    return new HotRankHomeModelFactory(module, provider);
  }

  public static HotRankHomeApi provideFromProvider(HotRankHomeModule module, Provider<HotRankHomeModel> provider) {
    // The model is fetched anew on every call.
    return provideNonNullModel(module, provider.get());
  }

  /**
   * The module's result is passed through Preconditions.checkNotNull along with the non-null message.
   */
  public static HotRankHomeApi provideNonNullModel(HotRankHomeModule module, HotRankHomeModel model) {
    // Throws a NullPointerException with this message if bindModel yields null.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HotRankHomeApi get() {
    return provideFromProvider(module, provider);
  }
}
