/*
 * Implements a dagger Factory that keeps only the ZendaNiaHomeModule. Its static create,
 * provideInstance and proxyProvide expose the same lookup, so code holding just the module can
 * obtain the view without constructing a factory.
 */
package app.di;

import app.zendania.ZendaNiaHomeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() returns ZendaNiaHomeModule's delegate as stored at construction, null-checked on
 * every call.
 */
public final class ProvidesZendaNiaHomeViewFactory implements Factory<ZendaNiaHomeView> {
    private final ZendaNiaHomeModule module;

    public ProvidesZendaNiaHomeViewFactory(ZendaNiaHomeModule module) {
        this.module = module;
    }

    public static ProvidesZendaNiaHomeViewFactory create(ZendaNiaHomeModule module) {
        return new ProvidesZendaNiaHomeViewFactory(module);
    }

    public static ZendaNiaHomeView provideInstance(ZendaNiaHomeModule module) {
        return proxyProvide(module);
    }

    /**
     * Nothing is cached here; each call reads the module's delegate at that moment.
     */
    public static ZendaNiaHomeView proxyProvide(ZendaNiaHomeModule module) {
        return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ZendaNiaHomeView get() {
        return provideInstance(module);
    }
}
