/*
 * Implements a dagger Factory that supplies the VideoListView exposed by a VideoListModule. Each
 * get() looks it up again through provideInstance and proxyProvide, and nothing is cached here.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import videolist.VideoListView;

public final class ProvidesVideoListViewFactory implements Factory<VideoListView> {
    private final VideoListModule module;

    public ProvidesVideoListViewFactory(VideoListModule module) {
        this.module = module;
    }

    public static ProvidesVideoListViewFactory create(VideoListModule module) {
        return new ProvidesVideoListViewFactory(module);
    }

    public static VideoListView provideInstance(VideoListModule module) {
        return proxyProvide(module);
    }

    /**
     * If getDelegate returns null, Preconditions throws NullPointerException with this message.
     */
    public static VideoListView proxyProvide(VideoListModule module) {
        return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VideoListView get() {
        return provideInstance(module);
    }
}
