package app.di;

import app.bradetec.BradeTecView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() hands out the view the module was built with.
 */
public final class BradeTecViewFactory implements Factory<BradeTecView> {
    private final BradeTecModule module;

    public BradeTecViewFactory(BradeTecModule module) {
        this.module = module;
    }

    public static BradeTecViewFactory create(BradeTecModule module) {
        return new BradeTecViewFactory(module);
    }

    public static BradeTecView provideInstance(BradeTecModule module) {
        return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BradeTecView get() {
        return provideInstance(module);
    }
}
