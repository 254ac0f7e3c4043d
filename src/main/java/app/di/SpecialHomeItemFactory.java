package app.di;

import com.android.xiu.widget.app.special.home.SpecialHomeModel;
import special.home.CompilationModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes the model from its provider and hands it out as CompilationModel.
 */
public final class SpecialHomeItemFactory implements Factory<CompilationModel> {
    private final SpecialHomeModule module;

    private final Provider<SpecialHomeModel> modelProvider;

    public SpecialHomeItemFactory(SpecialHomeModule module, Provider<SpecialHomeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static SpecialHomeItemFactory create(SpecialHomeModule module, Provider<SpecialHomeModel> modelProvider) {
        return new SpecialHomeItemFactory(module, modelProvider);
    }

    public static CompilationModel provideInstance(SpecialHomeModule module, Provider<SpecialHomeModel> modelProvider) {
        return Preconditions.checkNotNull(module.asItem(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CompilationModel get() {
        return provideInstance(module, modelProvider);
    }
}
