/*
 * Supplies a VideoListModelApi by taking a VideoListModel from the provider and converting it with
 * VideoListModule.asItem. get(), provideInstance and proxyProvide form one call chain.
 * proxyProvide also works directly on an existing model.
 */
package app.di;

import com.android.xiu.widget.app.videolist.VideoListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import videolist.VideoListModelApi;

public final class ProvidesVideoListModelFactory implements Factory<VideoListModelApi> {
    private final VideoListModule module;
    private final Provider<VideoListModel> provider;

    public ProvidesVideoListModelFactory(VideoListModule module, Provider<VideoListModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidesVideoListModelFactory create(VideoListModule module, Provider<VideoListModel> provider) {
        return new ProvidesVideoListModelFactory(module, provider);
    }

    /**
     * The provider is asked on every call, and this factory keeps no result of its own.
     */
    public static VideoListModelApi provideInstance(VideoListModule module, Provider<VideoListModel> provider) {
        return proxyProvide(module, provider.get());
    }

    /**
     * The value returned by asItem is checked; null makes this throw NullPointerException with the
     * message below instead of being injected.
     */
    public static VideoListModelApi proxyProvide(VideoListModule module, VideoListModel instance) {
        return Preconditions.checkNotNull(module.asItem(instance), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VideoListModelApi get() {
        return provideInstance(module, provider);
    }
}
