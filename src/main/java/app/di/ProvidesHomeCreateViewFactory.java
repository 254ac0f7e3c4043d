/*
 * Implements a dagger Factory that returns the VideoListView stored in a HomeCreateModule's
 * constructor. get() runs through provideInstance to proxyProvide, and both static methods are
 * usable without a factory instance.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import createmvp.VideoListView;

public final class ProvidesHomeCreateViewFactory implements Factory<VideoListView> {
    private final HomeCreateModule module;

    public ProvidesHomeCreateViewFactory(HomeCreateModule module) {
        this.module = module;
    }

    public static ProvidesHomeCreateViewFactory create(HomeCreateModule module) {
        return new ProvidesHomeCreateViewFactory(module);
    }

    public static VideoListView provideInstance(HomeCreateModule module) {
        return proxyProvide(module);
    }

    /**
     * Null-checked on every call; a module built with null fails here.
     */
    public static VideoListView proxyProvide(HomeCreateModule module) {
        return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VideoListView get() {
        return provideInstance(module);
    }
}
