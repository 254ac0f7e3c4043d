package app.di;

import app.localvideo.LocalVideoView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() hands out the view the module was built with.
 */
public final class LocalVideoDelegateFactory implements Factory<LocalVideoView> {
    private final LocalVideoModule module;

    public LocalVideoDelegateFactory(LocalVideoModule module) {
        this.module = module;
    }

    public static LocalVideoDelegateFactory create(LocalVideoModule module) {
        return new LocalVideoDelegateFactory(module);
    }

    public static LocalVideoView provideInstance(LocalVideoModule module) {
        return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LocalVideoView get() {
        return provideInstance(module);
    }
}
