package app.di;

import app.search3.HotWordView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() hands out the view the module was built with.
 */
public final class HotWordDelegateFactory implements Factory<HotWordView> {
    private final HotWordModule module;

    public HotWordDelegateFactory(HotWordModule module) {
        this.module = module;
    }

    public static HotWordDelegateFactory create(HotWordModule module) {
        return new HotWordDelegateFactory(module);
    }

    public static HotWordView provideInstance(HotWordModule module) {
        return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HotWordView get() {
        return provideInstance(module);
    }
}
