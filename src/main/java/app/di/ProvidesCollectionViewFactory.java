/*
 * Implements a dagger Factory that supplies a CollectionView from a CollectionModule. get() and
 * the static provideInstance both delegate to proxyProvide, which asks the module afresh on each
 * call and keeps no copy.
 */
package app.di;

import collection.factory.CollectionView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesCollectionViewFactory implements Factory<CollectionView> {
    private final CollectionModule module;

    public ProvidesCollectionViewFactory(CollectionModule module) {
        this.module = module;
    }

    public static ProvidesCollectionViewFactory create(CollectionModule module) {
        return new ProvidesCollectionViewFactory(module);
    }

    public static CollectionView provideInstance(CollectionModule module) {
        return proxyProvide(module);
    }

    /**
     * A null from getDelegate throws NullPointerException with the message below instead of
     * reaching the injection site.
     */
    public static CollectionView proxyProvide(CollectionModule module) {
        return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CollectionView get() {
        return provideInstance(module);
    }
}
