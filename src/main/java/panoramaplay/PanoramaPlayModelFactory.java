package panoramaplay;

import com.android.xiu.widget.app.play.panorama.PanoramaPlayModel;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PanoramaPlayModel per get().
 */
public final class PanoramaPlayModelFactory implements Factory<PanoramaPlayModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public PanoramaPlayModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static PanoramaPlayModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new PanoramaPlayModelFactory(repositoryManagerProvider);
    }

    public static PanoramaPlayModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new PanoramaPlayModel(repositoryManagerProvider.get());
    }

    @Override
    public PanoramaPlayModel get() {
        return newInstance(repositoryManagerProvider);
    }
}
