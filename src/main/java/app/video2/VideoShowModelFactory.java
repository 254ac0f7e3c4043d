/*
 * Dagger factory that builds a new VideoShowModel on each get from the IRepositoryManager the
 * provider supplies. create wraps a provider in a factory, while newInstance builds a model
 * straight from one.
 */
package app.video2;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

import com.android.xiu.widget.app.wallpaper.ldx.VideoShowModel;

public final class VideoShowModelFactory implements Factory<VideoShowModel> {
    private final Provider<IRepositoryManager> provider;

    public VideoShowModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    public static VideoShowModelFactory create(Provider<IRepositoryManager> provider) {
        return new VideoShowModelFactory(provider);
    }

    public static VideoShowModel newInstance(Provider<IRepositoryManager> provider) {
        return new VideoShowModel(provider.get());
    }

    @Override
    public VideoShowModel get() {
        return newInstance(provider);
    }
}
