package app.di;

import com.android.xiu.widget.app.minebzlist.BzListModel;
import mine.bzlist.MineService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes the model from its provider and hands it out as MineService.
 */
public final class ProvidesMineServiceFactory implements Factory<MineService> {
    private final BzListModule module;

    private final Provider<BzListModel> modelProvider;

    public ProvidesMineServiceFactory(BzListModule module, Provider<BzListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static ProvidesMineServiceFactory create(BzListModule module, Provider<BzListModel> modelProvider) {
        return new ProvidesMineServiceFactory(module, modelProvider);
    }

    public static MineService provideInstance(BzListModule module, Provider<BzListModel> modelProvider) {
        return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MineService get() {
        return provideInstance(module, modelProvider);
    }
}
