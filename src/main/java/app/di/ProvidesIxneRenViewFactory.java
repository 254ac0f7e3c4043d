package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ixneren.IxneRenView;

/**
 * Supplies whatever WallpaperSpecialModule.getDelegate() returns. Each get() asks the module
 * again, and nothing is cached in this factory.
 */
public final class ProvidesIxneRenViewFactory implements Factory<IxneRenView> {
    private final WallpaperSpecialModule module;

    public ProvidesIxneRenViewFactory(WallpaperSpecialModule module) {
        this.module = module;
    }

    public static ProvidesIxneRenViewFactory create(WallpaperSpecialModule module) {
        return new ProvidesIxneRenViewFactory(module);
    }

    public static IxneRenView provideInstance(WallpaperSpecialModule module) {
        return proxyProvide(module);
    }

    public static IxneRenView proxyProvide(WallpaperSpecialModule module) {
        // A null delegate throws NullPointerException with this message, so a null never reaches
        // the injected class.
        return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IxneRenView get() {
        return provideInstance(module);
    }
}
