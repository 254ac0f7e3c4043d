/*
 * Implements a dagger Factory that supplies the WidgetHomeContract.View stored in a
 * WidgetHomeModule. Unlike the delegate-based factories, it reads the view through getView. get()
 * reaches proxyProvide via provideInstance, and both static methods need only the module.
 */
package app.di;

import com.android.xiu.widget.app.themewidget.widget.home.WidgetHomeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesWidgetHomeViewFactory implements Factory<WidgetHomeContract.View> {
    private final WidgetHomeModule module;

    public ProvidesWidgetHomeViewFactory(WidgetHomeModule module) {
        this.module = module;
    }

    public static ProvidesWidgetHomeViewFactory create(WidgetHomeModule module) {
        return new ProvidesWidgetHomeViewFactory(module);
    }

    public static WidgetHomeContract.View provideInstance(WidgetHomeModule module) {
        return proxyProvide(module);
    }

    /**
     * Checked on every request; a WidgetHomeModule built with a null view throws
     * NullPointerException here.
     */
    public static WidgetHomeContract.View proxyProvide(WidgetHomeModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WidgetHomeContract.View get() {
        return provideInstance(module);
    }
}
