package foundhome;

import com.android.xiu.widget.app.found.FoundHomeModel;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new FoundHomeModel per get().
 */
public final class FoundHomeApiFactory implements Factory<FoundHomeModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public FoundHomeApiFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static FoundHomeApiFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new FoundHomeApiFactory(repositoryManagerProvider);
    }

    public static FoundHomeModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new FoundHomeModel(repositoryManagerProvider.get());
    }

    @Override
    public FoundHomeModel get() {
        return newInstance(repositoryManagerProvider);
    }
}
