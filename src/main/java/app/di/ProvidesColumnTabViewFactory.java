/*
 * Implements a dagger Factory that yields the ColumnTabView held by a WallpaperSpecialModule. It
 * keeps only the module, and each get() runs provideInstance and then proxyProvide, so the view is
 * looked up at request time.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ixneren.ColumnTabView;

public final class ProvidesColumnTabViewFactory implements Factory<ColumnTabView> {
    private final WallpaperSpecialModule module;

    public ProvidesColumnTabViewFactory(WallpaperSpecialModule module) {
        this.module = module;
    }

    public static ProvidesColumnTabViewFactory create(WallpaperSpecialModule module) {
        return new ProvidesColumnTabViewFactory(module);
    }

    public static ColumnTabView provideInstance(WallpaperSpecialModule module) {
        return proxyProvide(module);
    }

    /**
     * Preconditions.checkNotNull turns a null result from getDelegate into a NullPointerException
     * carrying this message.
     */
    public static ColumnTabView proxyProvide(WallpaperSpecialModule module) {
        return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ColumnTabView get() {
        return provideInstance(module);
    }
}
