/*
 * Supplies a WidgetHomeContract.Model by taking a WidgetHomeModel from the provider and returning
 * it through WidgetHomeModule.bindModel as the nested Model interface. get() passes through
 * provideInstance to proxyProvide. proxyProvide can also be called with a model obtained
 * elsewhere.
 */
package app.di;

import com.android.xiu.widget.app.themewidget.widget.home.WidgetHomeContract;
import com.android.xiu.widget.app.themewidget.widget.home.WidgetHomeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesWidgetHomeModelFactory implements Factory<WidgetHomeContract.Model> {
    private final WidgetHomeModule module;
    private final Provider<WidgetHomeModel> provider;

    public ProvidesWidgetHomeModelFactory(WidgetHomeModule module, Provider<WidgetHomeModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidesWidgetHomeModelFactory create(WidgetHomeModule module, Provider<WidgetHomeModel> provider) {
        return new ProvidesWidgetHomeModelFactory(module, provider);
    }

    /**
     * A new provider.get() happens on every call, so this factory never holds a model of its own.
     */
    public static WidgetHomeContract.Model provideInstance(WidgetHomeModule module, Provider<WidgetHomeModel> provider) {
        return proxyProvide(module, provider.get());
    }

    /**
     * bindModel hands back its argument, so the check throws NullPointerException with the message
     * below only when widgetHomeModel is null.
     */
    public static WidgetHomeContract.Model proxyProvide(WidgetHomeModule module, WidgetHomeModel instance) {
        return Preconditions.checkNotNull(module.bindModel(instance), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WidgetHomeContract.Model get() {
        return provideInstance(module, provider);
    }
}
