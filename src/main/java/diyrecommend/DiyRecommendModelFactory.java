package diyrecommend;

import com.android.xiu.widget.app.create.recommend.home.DiyRecommendModel;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new DiyRecommendModel per get().
 */
public final class DiyRecommendModelFactory implements Factory<DiyRecommendModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public DiyRecommendModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static DiyRecommendModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new DiyRecommendModelFactory(repositoryManagerProvider);
    }

    public static DiyRecommendModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new DiyRecommendModel(repositoryManagerProvider.get());
    }

    @Override
    public DiyRecommendModel get() {
        return newInstance(repositoryManagerProvider);
    }
}
