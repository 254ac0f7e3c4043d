package app.video;

import com.android.xiu.widget.app.category.list.CategoryModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryModelFactory implements Factory<CategoryModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public CategoryModelFactory(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public CategoryModel get() {
        // Nothing is cached here: every get() builds a new CategoryModel.
        return newInstance(repositoryManagerProvider);
    }

    public static CategoryModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new CategoryModelFactory(repositoryManagerProvider);
    }

    /**
     * The provider is asked for a repository on every call, so each model gets whatever that
     * provider yields at that moment.
     */
    public static CategoryModel newInstance(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new CategoryModel(repositoryManagerProvider.get());
    }
}
