/*
 * Supplies the AvatarHomeView that an AvatarHomeModule returns from getDelegate, checking on each
 * get() that it is not null. Only the module is stored, so the view is read again on each call.
 */
package app.di;

import avatar.AvatarHomeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderDelegateFactory implements Factory<AvatarHomeView> {
  private final AvatarHomeModule module;

  public ProviderDelegateFactory(AvatarHomeModule module) {
    this.module = module;
  }

  public static ProviderDelegateFactory create(AvatarHomeModule module) {
    return new ProviderDelegateFactory(module);
  }

  public static AvatarHomeView provideFromModule(AvatarHomeModule module) {
    return provideNonNull(module);
  }

  /**
   * The delegate is passed through Preconditions.checkNotNull along with the non-null message.
   */
  public static AvatarHomeView provideNonNull(AvatarHomeModule module) {
    // A null from getDelegate makes this throw a NullPointerException with the message.
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AvatarHomeView get() {
    return provideFromModule(module);
  }
}
