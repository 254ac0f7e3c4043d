/*
 * Supplies an AvatarHomeModelApi by taking an AvatarHomeModel from the injected provider and
 * passing it through AvatarHomeModule.bindModel, which returns that same object under the
 * interface type. get() goes through provideInstance to proxyProvide. proxyProvide can also be
 * called on its own with a model already in hand.
 */
package app.di;

import avatar.AvatarHomeModelApi;
import com.android.xiu.widget.app.wallpaper.avatarhome.AvatarHomeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesAvatarHomeModelFactory implements Factory<AvatarHomeModelApi> {
    private final AvatarHomeModule module;
    private final Provider<AvatarHomeModel> provider;

    public ProvidesAvatarHomeModelFactory(AvatarHomeModule module, Provider<AvatarHomeModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidesAvatarHomeModelFactory create(AvatarHomeModule module, Provider<AvatarHomeModel> provider) {
        return new ProvidesAvatarHomeModelFactory(module, provider);
    }

    /**
     * provider.get() runs on every call, so the provider, not this factory, decides whether
     * callers share one model or each receive a new one.
     */
    public static AvatarHomeModelApi provideInstance(AvatarHomeModule module, Provider<AvatarHomeModel> provider) {
        return proxyProvide(module, provider.get());
    }

    /**
     * bindModel returns its argument, so this check throws NullPointerException only when the
     * instance passed in is null.
     */
    public static AvatarHomeModelApi proxyProvide(AvatarHomeModule module, AvatarHomeModel instance) {
        return Preconditions.checkNotNull(module.bindModel(instance), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AvatarHomeModelApi get() {
        return provideInstance(module, provider);
    }
}
