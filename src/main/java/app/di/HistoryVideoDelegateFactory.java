package app.di;

import historyvideo.HistoryVideoDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() hands out the view the module was built with.
 */
public final class HistoryVideoDelegateFactory implements Factory<HistoryVideoDelegate> {
    private final HistoryVideoModule module;

    public HistoryVideoDelegateFactory(HistoryVideoModule module) {
        this.module = module;
    }

    public static HistoryVideoDelegateFactory create(HistoryVideoModule module) {
        return new HistoryVideoDelegateFactory(module);
    }

    public static HistoryVideoDelegate provideInstance(HistoryVideoModule module) {
        return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HistoryVideoDelegate get() {
        return provideInstance(module);
    }
}
