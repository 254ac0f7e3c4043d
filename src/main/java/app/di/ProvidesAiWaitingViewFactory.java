/*
 * Implements a dagger Factory that supplies the AiWaitingView held by an AiWaitingModule. Calls
 * from get() and from the static create and provideInstance paths all end in proxyProvide.
 * proxyProvide reads module.getDelegate() on each request and passes the result through
 * Preconditions.checkNotNull, so a null delegate throws NullPointerException with the message
 * shown and is never returned.
 */
package app.di;

import welnotia.AiWaitingView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesAiWaitingViewFactory implements Factory<AiWaitingView> {
    private final AiWaitingModule module;

    public ProvidesAiWaitingViewFactory(AiWaitingModule module) {
        this.module = module;
    }

    public static ProvidesAiWaitingViewFactory create(AiWaitingModule module) {
        return new ProvidesAiWaitingViewFactory(module);
    }

    public static AiWaitingView provideInstance(AiWaitingModule module) {
        return proxyProvide(module);
    }

    public static AiWaitingView proxyProvide(AiWaitingModule module) {
        return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AiWaitingView get() {
        return provideInstance(module);
    }
}
