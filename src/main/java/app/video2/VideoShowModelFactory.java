package app.video2;

import ae.h_2;
import dh.b_2;
import eh.a_2;

import com.android.xiu.widget.app.wallpaper.ldx.VideoShowModel;

/**
 * Builds a new VideoShowModel on every get(), so callers that need one shared instance must keep
 * it themselves.
 */
public final class VideoShowModelFactory implements b_2<VideoShowModel> {
    private final a_2<h_2> provider;

    public VideoShowModelFactory(a_2<h_2> provider) {
        this.provider = provider;
    }

    public static VideoShowModelFactory create(a_2<h_2> provider) {
        return new VideoShowModelFactory(provider);
    }

    public static VideoShowModel newInstance(a_2<h_2> provider) {
        return new VideoShowModel(provider.get());
    }

    @Override
    public VideoShowModel get() {
        return newInstance(provider);
    }
}
