/*
 * Supplies a MouldService by taking a MouldModel from the provider, passing it through the
 * module's bindModel and rejecting null. No result is kept, so each get() asks the provider again.
 */
package app.di;

import com.android.xiu.widget.app.create.mould.MouldModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mould.MouldService;

public final class MouldModelFactory implements Factory<MouldService> {
  private final MouldModule module;
  private final Provider<MouldModel> provider;

  public MouldModelFactory(MouldModule module, Provider<MouldModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static MouldModelFactory create(MouldModule module, Provider<MouldModel> provider) {
    return new MouldModelFactory(module, provider);
  }

  public static MouldService provideFromProvider(MouldModule module, Provider<MouldModel> provider) {
    // The provider is called before the module, on every call.
    return provideNonNullModel(module, provider.get());
  }

  /**
   * The module's result is passed through Preconditions.checkNotNull along with the non-null message.
   */
  public static MouldService provideNonNullModel(MouldModule module, MouldModel model) {
    // If bindModel returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MouldService get() {
    return provideFromProvider(module, provider);
  }
}
