/*
 * Implements a dagger Factory that returns the TemplateView given to a TemplateModule's
 * constructor. get() reaches proxyProvide through provideInstance, and both static methods work
 * from the module alone.
 */
package app.di;

import app.template2.TemplateView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesTemplateViewFactory implements Factory<TemplateView> {
    private final TemplateModule module;

    public ProvidesTemplateViewFactory(TemplateModule module) {
        this.module = module;
    }

    public static ProvidesTemplateViewFactory create(TemplateModule module) {
        return new ProvidesTemplateViewFactory(module);
    }

    public static TemplateView provideInstance(TemplateModule module) {
        return proxyProvide(module);
    }

    /**
     * Rejects a null view with NullPointerException on every request.
     */
    public static TemplateView proxyProvide(TemplateModule module) {
        return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TemplateView get() {
        return provideInstance(module);
    }
}
