/*
 * Implements a dagger Factory that supplies the HomeCategorySelectDelegate from a
 * HomeCategorySelectModule. It holds only the module reference given at construction. Every get()
 * goes through provideInstance to proxyProvide, which asks the module for its delegate at that
 * moment.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import homecategory.HomeCategorySelectDelegate;

public final class ProvidesHomeCategorySelectDelegateFactory implements Factory<HomeCategorySelectDelegate> {
    private final HomeCategorySelectModule module;

    public ProvidesHomeCategorySelectDelegateFactory(HomeCategorySelectModule module) {
        this.module = module;
    }

    public static ProvidesHomeCategorySelectDelegateFactory create(HomeCategorySelectModule module) {
        return new ProvidesHomeCategorySelectDelegateFactory(module);
    }

    public static HomeCategorySelectDelegate provideInstance(HomeCategorySelectModule module) {
        return proxyProvide(module);
    }

    /**
     * A null delegate is rejected with NullPointerException here, so injected fields never receive
     * null from this factory.
     */
    public static HomeCategorySelectDelegate proxyProvide(HomeCategorySelectModule module) {
        return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HomeCategorySelectDelegate get() {
        return provideInstance(module);
    }
}
