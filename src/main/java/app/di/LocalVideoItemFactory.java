package app.di;

import app.localvideo.LocalVideoModelContract;
import com.android.xiu.widget.app.localfile.video.LocalVideoModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes the model from its provider and hands it out as LocalVideoModelContract.
 */
public final class LocalVideoItemFactory implements Factory<LocalVideoModelContract> {
    private final LocalVideoModule module;

    private final Provider<LocalVideoModel> modelProvider;

    public LocalVideoItemFactory(LocalVideoModule module, Provider<LocalVideoModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static LocalVideoItemFactory create(LocalVideoModule module, Provider<LocalVideoModel> modelProvider) {
        return new LocalVideoItemFactory(module, modelProvider);
    }

    public static LocalVideoModelContract provideInstance(LocalVideoModule module, Provider<LocalVideoModel> modelProvider) {
        return Preconditions.checkNotNull(module.asItem(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LocalVideoModelContract get() {
        return provideInstance(module, modelProvider);
    }
}
