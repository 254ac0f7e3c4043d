package app.di;

import app.funny.AmuseHomeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() hands out the view the module was built with.
 */
public final class ShareDelegateFactory implements Factory<AmuseHomeView> {
    private final FunnyHomeModule module;

    public ShareDelegateFactory(FunnyHomeModule module) {
        this.module = module;
    }

    public static ShareDelegateFactory create(FunnyHomeModule module) {
        return new ShareDelegateFactory(module);
    }

    public static AmuseHomeView provideInstance(FunnyHomeModule module) {
        return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AmuseHomeView get() {
        return provideInstance(module);
    }
}
