/*
 * Supplies a WidgetContract.Model by drawing a WidgetModel from the provider and passing it
 * through WidgetModule.bindModel, which returns the same object as the contract's Model type.
 * get() follows the provideInstance to proxyProvide chain.
 */
package app.di;

import com.android.xiu.widget.app.themewidget.widget.WidgetContract;
import com.android.xiu.widget.app.themewidget.widget.WidgetModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesWidgetModelFactory implements Factory<WidgetContract.Model> {
    private final WidgetModule module;
    private final Provider<WidgetModel> provider;

    public ProvidesWidgetModelFactory(WidgetModule module, Provider<WidgetModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidesWidgetModelFactory create(WidgetModule module, Provider<WidgetModel> provider) {
        return new ProvidesWidgetModelFactory(module, provider);
    }

    /**
     * The provider is called every time, so instance sharing is the provider's concern.
     */
    public static WidgetContract.Model provideInstance(WidgetModule module, Provider<WidgetModel> provider) {
        return proxyProvide(module, provider.get());
    }

    /**
     * Because bindModel returns its input unchanged, NullPointerException is raised here only for
     * a null WidgetModel.
     */
    public static WidgetContract.Model proxyProvide(WidgetModule module, WidgetModel instance) {
        return Preconditions.checkNotNull(module.bindModel(instance), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WidgetContract.Model get() {
        return provideInstance(module, provider);
    }
}
