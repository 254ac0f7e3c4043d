package app.di;

import app.bradetec.BradeTecService;
import com.android.xiu.widget.app.welnotia.stytleproduce.BradeTecModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes the model from its provider and hands it out as BradeTecService.
 */
public final class BradeTecServiceFactory implements Factory<BradeTecService> {
    private final BradeTecModule module;

    private final Provider<BradeTecModel> modelProvider;

    public BradeTecServiceFactory(BradeTecModule module, Provider<BradeTecModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static BradeTecServiceFactory create(BradeTecModule module, Provider<BradeTecModel> modelProvider) {
        return new BradeTecServiceFactory(module, modelProvider);
    }

    public static BradeTecService provideInstance(BradeTecModule module, Provider<BradeTecModel> modelProvider) {
        return Preconditions.checkNotNull(module.asItem(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BradeTecService get() {
        return provideInstance(module, modelProvider);
    }
}
