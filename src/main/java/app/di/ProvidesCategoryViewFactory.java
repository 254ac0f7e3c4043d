/*
 * Implements a dagger Factory that returns the CategoryView an AvatarCategoryModule received in
 * its constructor. get() passes through provideInstance to proxyProvide, which also serves static
 * callers holding only the module.
 */
package app.di;

import category.CategoryView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesCategoryViewFactory implements Factory<CategoryView> {
    private final AvatarCategoryModule module;

    public ProvidesCategoryViewFactory(AvatarCategoryModule module) {
        this.module = module;
    }

    public static ProvidesCategoryViewFactory create(AvatarCategoryModule module) {
        return new ProvidesCategoryViewFactory(module);
    }

    public static CategoryView provideInstance(AvatarCategoryModule module) {
        return proxyProvide(module);
    }

    /**
     * Checked on every request, so a module built with a null view fails here with
     * NullPointerException.
     */
    public static CategoryView proxyProvide(AvatarCategoryModule module) {
        return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CategoryView get() {
        return provideInstance(module);
    }
}
