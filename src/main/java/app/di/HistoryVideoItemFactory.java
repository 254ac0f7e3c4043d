package app.di;

import com.android.xiu.widget.app.history.HistoryVideoModel;
import historyvideo.HistoryVideoItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes the model from its provider and hands it out as HistoryVideoItem.
 */
public final class HistoryVideoItemFactory implements Factory<HistoryVideoItem> {
    private final HistoryVideoModule module;

    private final Provider<HistoryVideoModel> modelProvider;

    public HistoryVideoItemFactory(HistoryVideoModule module, Provider<HistoryVideoModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static HistoryVideoItemFactory create(HistoryVideoModule module, Provider<HistoryVideoModel> modelProvider) {
        return new HistoryVideoItemFactory(module, modelProvider);
    }

    public static HistoryVideoItem provideInstance(HistoryVideoModule module, Provider<HistoryVideoModel> modelProvider) {
        return Preconditions.checkNotNull(module.asItem(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HistoryVideoItem get() {
        return provideInstance(module, modelProvider);
    }
}
