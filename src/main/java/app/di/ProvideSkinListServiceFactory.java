package app.di;

import app.setskin.list.SkinListService;
import com.android.xiu.widget.app.setskin.list.SkinListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes the model from its provider and hands it out as SkinListService.
 */
public final class ProvideSkinListServiceFactory implements Factory<SkinListService> {
    private final SkinListModule module;

    private final Provider<SkinListModel> modelProvider;

    public ProvideSkinListServiceFactory(SkinListModule module, Provider<SkinListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static ProvideSkinListServiceFactory create(SkinListModule module, Provider<SkinListModel> modelProvider) {
        return new ProvideSkinListServiceFactory(module, modelProvider);
    }

    public static SkinListService provideInstance(SkinListModule module, Provider<SkinListModel> modelProvider) {
        return Preconditions.checkNotNull(module.asItem(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SkinListService get() {
        return provideInstance(module, modelProvider);
    }
}
