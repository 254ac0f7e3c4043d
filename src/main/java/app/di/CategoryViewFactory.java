package app.di;

import app.video.VideoGridView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() hands out the view the module was built with.
 */
public final class CategoryViewFactory implements Factory<VideoGridView> {
    private final CategoryModule module;

    public CategoryViewFactory(CategoryModule module) {
        this.module = module;
    }

    public static CategoryViewFactory create(CategoryModule module) {
        return new CategoryViewFactory(module);
    }

    public static VideoGridView provideInstance(CategoryModule module) {
        return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VideoGridView get() {
        return provideInstance(module);
    }
}
