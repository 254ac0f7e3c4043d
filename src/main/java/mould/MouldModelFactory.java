package mould;

import com.android.xiu.widget.app.create.mould.MouldModel;
import dagger.internal.Factory;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;

/**
 * Builds a new MouldModel per get().
 */
public final class MouldModelFactory implements Factory<MouldModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public MouldModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static MouldModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new MouldModelFactory(repositoryManagerProvider);
    }

    public static MouldModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new MouldModel(repositoryManagerProvider.get());
    }

    @Override
    public MouldModel get() {
        return newInstance(repositoryManagerProvider);
    }
}
