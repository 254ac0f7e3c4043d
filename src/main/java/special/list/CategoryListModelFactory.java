package special.list;

import com.android.xiu.widget.app.special.list.CategoryListModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Builds a new CategoryListModel per get().
 */
public final class CategoryListModelFactory implements Factory<CategoryListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public CategoryListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static CategoryListModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new CategoryListModelFactory(repositoryManagerProvider);
    }

    public static CategoryListModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new CategoryListModel(repositoryManagerProvider.get());
    }

    @Override
    public CategoryListModel get() {
        return newInstance(repositoryManagerProvider);
    }
}
