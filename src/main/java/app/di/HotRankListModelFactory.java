/*
 * Supplies the HotThemeModel binding from a HotRankListModel: get() pulls a model from the
 * provider, hands it to the module's bindModel and checks that the result is not null. The factory
 * keeps no instance, so each call reaches the provider again.
 */
package app.di;

import com.android.xiu.widget.app.hotrank.list.HotRankListModel;
import app.hotrank2.HotThemeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HotRankListModelFactory implements Factory<HotThemeModel> {
  private final HotRankListModule module;
  private final Provider<HotRankListModel> provider;

  public HotRankListModelFactory(HotRankListModule module, Provider<HotRankListModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static HotRankListModelFactory create(HotRankListModule module, Provider<HotRankListModel> provider) {
    return new HotRankListModelFactory(module, provider);
  }

  public static HotThemeModel provideFromProvider(HotRankListModule module, Provider<HotRankListModel> provider) {
    // provider.get() is evaluated before the module is called, so the module receives a freshly
    // requested model on each call.
    return provideNonNullModel(module, provider.get());
  }

  /**
   * The module's result is passed through Preconditions.checkNotNull along with the non-null message.
   */
  public static HotThemeModel provideNonNullModel(HotRankListModule module, HotRankListModel model) {
    // A null result from bindModel raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HotThemeModel get() {
    return provideFromProvider(module, provider);
  }
}
