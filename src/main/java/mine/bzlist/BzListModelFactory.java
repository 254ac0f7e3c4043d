package mine.bzlist;

import android.app.Application;
import com.android.xiu.widget.app.minebzlist.BzListModel;
import com.android.xiu.widget.app.minebzlist.BzListModelInjector;
import com.google.gson.Gson;
import dagger.internal.Factory;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;

/**
 * Builds a new BzListModel per get(); Gson and the Application are set after construction.
 */
public final class BzListModelFactory implements Factory<BzListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public BzListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static BzListModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new BzListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static BzListModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        BzListModel instance = new BzListModel(repositoryManagerProvider.get());
        BzListModelInjector.setGson(instance, gsonProvider.get());
        BzListModelInjector.setApplication(instance, applicationProvider.get());
        return instance;
    }

    @Override
    public BzListModel get() {
        return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
