/*
 * Dagger-style factory for AvatarCategoryModel. Each get() reads the repository manager from the
 * provider and wraps it in a new model, so instances are never shared by this factory.
 */
package category;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.app.category.avatar.AvatarCategoryModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AvatarCategoryModelFactory implements Factory<AvatarCategoryModel> {
    private final Provider<IRepositoryManager> provider;

    public AvatarCategoryModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    public static AvatarCategoryModelFactory create(Provider<IRepositoryManager> provider) {
        return new AvatarCategoryModelFactory(provider);
    }

    /**
     * Static path usable without a factory instance; calls provider.get() once per model.
     */
    public static AvatarCategoryModel newInstance(Provider<IRepositoryManager> provider) {
        return new AvatarCategoryModel(provider.get());
    }

    @Override
    public AvatarCategoryModel get() {
        return newInstance(provider);
    }
}
