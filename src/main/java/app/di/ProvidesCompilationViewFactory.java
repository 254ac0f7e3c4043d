/*
 * Implements a dagger Factory that provides the CompilationView a SpecialHomeModule exposes
 * through getDelegate. The static create, provideInstance and proxyProvide let code obtain the
 * view without keeping a factory object around.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import special.home.CompilationView;

public final class ProvidesCompilationViewFactory implements Factory<CompilationView> {
    private final SpecialHomeModule module;

    public ProvidesCompilationViewFactory(SpecialHomeModule module) {
        this.module = module;
    }

    public static ProvidesCompilationViewFactory create(SpecialHomeModule module) {
        return new ProvidesCompilationViewFactory(module);
    }

    public static CompilationView provideInstance(SpecialHomeModule module) {
        return proxyProvide(module);
    }

    /**
     * Evaluated on every request; if getDelegate yields null, NullPointerException is thrown with
     * the given message.
     */
    public static CompilationView proxyProvide(SpecialHomeModule module) {
        return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CompilationView get() {
        return provideInstance(module);
    }
}
