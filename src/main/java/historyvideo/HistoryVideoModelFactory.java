package historyvideo;

import android.app.Application;
import com.android.xiu.widget.app.history.HistoryVideoModel;
import com.android.xiu.widget.app.history.HistoryVideoModelMembersInjector;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new HistoryVideoModel per get(); Gson and the Application are set after construction.
 */
public final class HistoryVideoModelFactory implements Factory<HistoryVideoModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public HistoryVideoModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static HistoryVideoModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new HistoryVideoModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static HistoryVideoModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        HistoryVideoModel instance = new HistoryVideoModel(repositoryManagerProvider.get());
        HistoryVideoModelMembersInjector.injectGson(instance, gsonProvider.get());
        HistoryVideoModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    @Override
    public HistoryVideoModel get() {
        return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
