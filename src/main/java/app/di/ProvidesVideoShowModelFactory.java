/*
 * Supplies a VideoService by taking a VideoShowModel from the provider and passing it through
 * VideoShowModule.bindModel, which returns the same object typed as the service interface. get()
 * delegates to provideInstance and then to proxyProvide.
 */
package app.di;

import app.video2.VideoService;
import com.android.xiu.widget.app.wallpaper.ldx.VideoShowModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesVideoShowModelFactory implements Factory<VideoService> {
    private final VideoShowModule module;
    private final Provider<VideoShowModel> provider;

    public ProvidesVideoShowModelFactory(VideoShowModule module, Provider<VideoShowModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidesVideoShowModelFactory create(VideoShowModule module, Provider<VideoShowModel> provider) {
        return new ProvidesVideoShowModelFactory(module, provider);
    }

    /**
     * provider.get() runs on each request, so whether VideoShowModel instances are shared is up to
     * the provider.
     */
    public static VideoService provideInstance(VideoShowModule module, Provider<VideoShowModel> provider) {
        return proxyProvide(module, provider.get());
    }

    /**
     * bindModel returns its argument, so NullPointerException here means the VideoShowModel passed
     * in was null.
     */
    public static VideoService proxyProvide(VideoShowModule module, VideoShowModel instance) {
        return Preconditions.checkNotNull(module.bindModel(instance), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VideoService get() {
        return provideInstance(module, provider);
    }
}
