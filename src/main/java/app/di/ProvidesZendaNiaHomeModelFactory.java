/*
 * Implements a dagger Factory whose static create, provideInstance and proxyProvide mirror get().
 * Code holding only the module and provider, or an already-built model, can therefore obtain the
 * ZendaNiaHomeApi without keeping a factory.
 */
package app.di;

import app.zendania.ZendaNiaHomeApi;
import com.android.xiu.widget.app.wallpaper.cp.home.ZendaNiaHomeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() takes a ZendaNiaHomeModel from the provider and returns it as
 * ZendaNiaHomeApi through the module's bindModel.
 */
public final class ProvidesZendaNiaHomeModelFactory implements Factory<ZendaNiaHomeApi> {
    private final ZendaNiaHomeModule module;
    private final Provider<ZendaNiaHomeModel> provider;

    public ProvidesZendaNiaHomeModelFactory(ZendaNiaHomeModule module, Provider<ZendaNiaHomeModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidesZendaNiaHomeModelFactory create(ZendaNiaHomeModule module, Provider<ZendaNiaHomeModel> provider) {
        return new ProvidesZendaNiaHomeModelFactory(module, provider);
    }

    /**
     * provider.get() is invoked on each request, and no result is stored here.
     */
    public static ZendaNiaHomeApi provideInstance(ZendaNiaHomeModule module, Provider<ZendaNiaHomeModel> provider) {
        return proxyProvide(module, provider.get());
    }

    /**
     * ZendaNiaHomeModule.bindModel returns its argument, so this check throws NullPointerException
     * exactly when the ZendaNiaHomeModel passed in is null.
     */
    public static ZendaNiaHomeApi proxyProvide(ZendaNiaHomeModule module, ZendaNiaHomeModel instance) {
        return Preconditions.checkNotNull(module.bindModel(instance), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ZendaNiaHomeApi get() {
        return provideInstance(module, provider);
    }
}
