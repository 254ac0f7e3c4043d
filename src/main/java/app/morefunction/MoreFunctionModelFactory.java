package app.morefunction;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.app.more.MoreFunctionModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreFunctionModelFactory implements Factory<MoreFunctionModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public MoreFunctionModelFactory(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public MoreFunctionModel get() {
        // Nothing is cached here: every get() builds a new MoreFunctionModel.
        return newInstance(repositoryManagerProvider);
    }

    public static MoreFunctionModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new MoreFunctionModelFactory(repositoryManagerProvider);
    }

    /**
     * The provider is asked for a repository on every call, so each model gets whatever that
     * provider yields at that moment.
     */
    public static MoreFunctionModel newInstance(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new MoreFunctionModel(repositoryManagerProvider.get());
    }
}
