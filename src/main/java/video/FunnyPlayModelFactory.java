package video;

import com.android.xiu.widget.app.play.funny.FunnyPlayModel;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new FunnyPlayModel per get().
 */
public final class FunnyPlayModelFactory implements Factory<FunnyPlayModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public FunnyPlayModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static FunnyPlayModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new FunnyPlayModelFactory(repositoryManagerProvider);
    }

    public static FunnyPlayModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new FunnyPlayModel(repositoryManagerProvider.get());
    }

    @Override
    public FunnyPlayModel get() {
        return newInstance(repositoryManagerProvider);
    }
}
