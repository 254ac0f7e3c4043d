package app.di;

import com.android.xiu.widget.app.welnotia.wait.AiWaitingModel;
import welnotia.AiWaitingApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes the model from its provider and hands it out as AiWaitingApi.
 */
public final class AiWaitingItemFactory implements Factory<AiWaitingApi> {
    private final AiWaitingModule module;

    private final Provider<AiWaitingModel> modelProvider;

    public AiWaitingItemFactory(AiWaitingModule module, Provider<AiWaitingModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static AiWaitingItemFactory create(AiWaitingModule module, Provider<AiWaitingModel> modelProvider) {
        return new AiWaitingItemFactory(module, modelProvider);
    }

    public static AiWaitingApi provideInstance(AiWaitingModule module, Provider<AiWaitingModel> modelProvider) {
        return Preconditions.checkNotNull(module.asItem(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AiWaitingApi get() {
        return provideInstance(module, modelProvider);
    }
}
