/*
 * Implements a dagger Factory that returns the VideoView a VideoShowModule received at
 * construction. get() runs through provideInstance to proxyProvide, which reads getDelegate at
 * request time.
 */
package app.di;

import app.video2.VideoView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesVideoShowViewFactory implements Factory<VideoView> {
    private final VideoShowModule module;

    public ProvidesVideoShowViewFactory(VideoShowModule module) {
        this.module = module;
    }

    public static ProvidesVideoShowViewFactory create(VideoShowModule module) {
        return new ProvidesVideoShowViewFactory(module);
    }

    public static VideoView provideInstance(VideoShowModule module) {
        return proxyProvide(module);
    }

    /**
     * A module created with a null VideoView fails here with NullPointerException.
     */
    public static VideoView proxyProvide(VideoShowModule module) {
        return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VideoView get() {
        return provideInstance(module);
    }
}
