/*
 * Supplies a MineModelApi by taking a MineModel from the provider and passing it through
 * MineModule.bindModel, which returns the same object as the interface type. get() chains through
 * provideInstance to proxyProvide.
 */
package app.di;

import com.android.xiu.widget.app.mine.MineModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mine.MineModelApi;

public final class ProvidesMineModelFactory implements Factory<MineModelApi> {
    private final MineModule module;
    private final Provider<MineModel> provider;

    public ProvidesMineModelFactory(MineModule module, Provider<MineModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidesMineModelFactory create(MineModule module, Provider<MineModel> provider) {
        return new ProvidesMineModelFactory(module, provider);
    }

    /**
     * Calls provider.get() every time, so sharing of MineModel depends on the provider.
     */
    public static MineModelApi provideInstance(MineModule module, Provider<MineModel> provider) {
        return proxyProvide(module, provider.get());
    }

    /**
     * NullPointerException is thrown here only when the MineModel argument is null, as bindModel
     * returns it directly.
     */
    public static MineModelApi proxyProvide(MineModule module, MineModel instance) {
        return Preconditions.checkNotNull(module.bindModel(instance), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MineModelApi get() {
        return provideInstance(module, provider);
    }
}
