package app.di;

import app.video.VideoModel;
import com.android.xiu.widget.app.category.list.CategoryModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes the model from its provider and hands it out as VideoModel.
 */
public final class CategoryVideoModelFactory implements Factory<VideoModel> {
    private final CategoryModule module;

    private final Provider<CategoryModel> modelProvider;

    public CategoryVideoModelFactory(CategoryModule module, Provider<CategoryModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static CategoryVideoModelFactory create(CategoryModule module, Provider<CategoryModel> modelProvider) {
        return new CategoryVideoModelFactory(module, modelProvider);
    }

    public static VideoModel provideInstance(CategoryModule module, Provider<CategoryModel> modelProvider) {
        return Preconditions.checkNotNull(module.asItem(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VideoModel get() {
        return provideInstance(module, modelProvider);
    }
}
