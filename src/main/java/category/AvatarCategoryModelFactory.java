package category;

import repository.RepositoryManager;

import com.android.xiu.widget.app.category.avatar.AvatarCategoryModel;

import di.Factory;
import inject.Provider;

/**
 * Dependency-injection factory: each get() builds a new AvatarCategoryModel, and nothing is
 * cached.
 */
public final class AvatarCategoryModelFactory implements Factory<AvatarCategoryModel> {
    private final Provider<RepositoryManager> provider;

    public AvatarCategoryModelFactory(Provider<RepositoryManager> provider) {
        this.provider = provider;
    }

    public static AvatarCategoryModelFactory create(Provider<RepositoryManager> provider) {
        return new AvatarCategoryModelFactory(provider);
    }

    /**
     * provider.get() is called once per instance, so the provider decides whether the repository
     * is shared.
     */
    public static AvatarCategoryModel newInstance(Provider<RepositoryManager> provider) {
        return new AvatarCategoryModel(provider.get());
    }

    @Override
    public AvatarCategoryModel get() {
        return newInstance(provider);
    }
}
