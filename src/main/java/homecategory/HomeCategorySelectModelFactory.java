package homecategory;

import com.android.xiu.widget.app.account.personal.splash.HomeCategorySelectModel;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new HomeCategorySelectModel per get().
 */
public final class HomeCategorySelectModelFactory implements Factory<HomeCategorySelectModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public HomeCategorySelectModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static HomeCategorySelectModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new HomeCategorySelectModelFactory(repositoryManagerProvider);
    }

    public static HomeCategorySelectModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new HomeCategorySelectModel(repositoryManagerProvider.get());
    }

    @Override
    public HomeCategorySelectModel get() {
        return newInstance(repositoryManagerProvider);
    }
}
