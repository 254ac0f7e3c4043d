/*
 * Supplies a VideoQueryModel by pulling a HomeCreateModel from the provider and passing it through
 * HomeCreateModule.bindModel, which returns the same object typed as the interface. get() goes to
 * provideInstance, which goes to proxyProvide. proxyProvide also accepts a model built elsewhere.
 */
package app.di;

import com.android.xiu.widget.app.wallpaper.create.HomeCreateModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import createmvp.VideoQueryModel;

public final class ProvidesHomeCreateModelFactory implements Factory<VideoQueryModel> {
    private final HomeCreateModule module;
    private final Provider<HomeCreateModel> provider;

    public ProvidesHomeCreateModelFactory(HomeCreateModule module, Provider<HomeCreateModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidesHomeCreateModelFactory create(HomeCreateModule module, Provider<HomeCreateModel> provider) {
        return new ProvidesHomeCreateModelFactory(module, provider);
    }

    /**
     * A fresh provider.get() on each request; this factory caches nothing between calls.
     */
    public static VideoQueryModel provideInstance(HomeCreateModule module, Provider<HomeCreateModel> provider) {
        return proxyProvide(module, provider.get());
    }

    /**
     * Since bindModel returns its argument, NullPointerException arises here only for a null
     * HomeCreateModel.
     */
    public static VideoQueryModel proxyProvide(HomeCreateModule module, HomeCreateModel instance) {
        return Preconditions.checkNotNull(module.bindModel(instance), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VideoQueryModel get() {
        return provideInstance(module, provider);
    }
}
