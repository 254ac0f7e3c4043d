/*
 * Dagger factory that builds a new RankListModel on each get, passing it the IRepositoryManager
 * the provider supplies at that moment. create wraps a provider in a factory, while newInstance
 * builds a model straight from one.
 */
package app.rank2;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

import com.android.xiu.widget.app.rank.list.RankListModel;

public final class RankListModelFactory implements Factory<RankListModel> {
    private final Provider<IRepositoryManager> provider;

    public RankListModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    public static RankListModelFactory create(Provider<IRepositoryManager> provider) {
        return new RankListModelFactory(provider);
    }

    public static RankListModel newInstance(Provider<IRepositoryManager> provider) {
        return new RankListModel(provider.get());
    }

    @Override
    public RankListModel get() {
        return newInstance(provider);
    }
}
