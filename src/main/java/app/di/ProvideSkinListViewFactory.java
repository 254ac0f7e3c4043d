package app.di;

import app.setskin.list.SkinListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() hands out the view the module was built with.
 */
public final class ProvideSkinListViewFactory implements Factory<SkinListView> {
    private final SkinListModule module;

    public ProvideSkinListViewFactory(SkinListModule module) {
        this.module = module;
    }

    public static ProvideSkinListViewFactory create(SkinListModule module) {
        return new ProvideSkinListViewFactory(module);
    }

    public static SkinListView provideInstance(SkinListModule module) {
        return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SkinListView get() {
        return provideInstance(module);
    }
}
