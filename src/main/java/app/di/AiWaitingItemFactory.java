package app.di;

import com.android.xiu.widget.app.welnotia.wait.AiWaitingModel;
import welnotia.WelnoTiaModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes the model from its provider and hands it out as WelnoTiaModel.
 */
public final class AiWaitingItemFactory implements Factory<WelnoTiaModel> {
    private final AiWaitingModule module;

    private final Provider<AiWaitingModel> modelProvider;

    public AiWaitingItemFactory(AiWaitingModule module, Provider<AiWaitingModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static AiWaitingItemFactory create(AiWaitingModule module, Provider<AiWaitingModel> modelProvider) {
        return new AiWaitingItemFactory(module, modelProvider);
    }

    public static WelnoTiaModel provideInstance(AiWaitingModule module, Provider<AiWaitingModel> modelProvider) {
        return Preconditions.checkNotNull(module.asItem(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WelnoTiaModel get() {
        return provideInstance(module, modelProvider);
    }
}
