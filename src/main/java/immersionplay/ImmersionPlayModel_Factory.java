package immersionplay;

import com.android.xiu.widget.app.play.ImmersionPlayModel;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ImmersionPlayModel per get().
 */
public final class ImmersionPlayModel_Factory implements Factory<ImmersionPlayModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public ImmersionPlayModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static ImmersionPlayModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new ImmersionPlayModel_Factory(repositoryManagerProvider);
    }

    public static ImmersionPlayModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new ImmersionPlayModel(repositoryManagerProvider.get());
    }

    @Override
    public ImmersionPlayModel get() {
        return newInstance(repositoryManagerProvider);
    }
}
