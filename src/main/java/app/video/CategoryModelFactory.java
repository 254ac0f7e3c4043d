package app.video;

import com.android.xiu.widget.app.category.list.CategoryModel;

import repository.RepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryModelFactory implements Factory<CategoryModel> {

    private final Provider<RepositoryManager> repositoryManagerProvider;

    public CategoryModelFactory(
            Provider<RepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public CategoryModel get() {
        // Nothing is cached here: every get() builds a new CategoryModel.
        return newInstance(repositoryManagerProvider);
    }

    public static CategoryModelFactory create(
            Provider<RepositoryManager> repositoryManagerProvider) {
        return new CategoryModelFactory(repositoryManagerProvider);
    }

    /**
     * The provider is asked for a repository on every call, so each model gets whatever that
     * provider yields at that moment.
     */
    public static CategoryModel newInstance(
            Provider<RepositoryManager> repositoryManagerProvider) {
        return new CategoryModel(repositoryManagerProvider.get());
    }
}
