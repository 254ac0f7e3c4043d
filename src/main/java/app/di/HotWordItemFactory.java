package app.di;

import app.search3.HotWordApi;
import com.android.xiu.widget.app.search.hotword.HotWordModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes the model from its provider and hands it out as HotWordApi.
 */
public final class HotWordItemFactory implements Factory<HotWordApi> {
    private final HotWordModule module;

    private final Provider<HotWordModel> modelProvider;

    public HotWordItemFactory(HotWordModule module, Provider<HotWordModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static HotWordItemFactory create(HotWordModule module, Provider<HotWordModel> modelProvider) {
        return new HotWordItemFactory(module, modelProvider);
    }

    public static HotWordApi provideInstance(HotWordModule module, Provider<HotWordModel> modelProvider) {
        return Preconditions.checkNotNull(module.asItem(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HotWordApi get() {
        return provideInstance(module, modelProvider);
    }
}
