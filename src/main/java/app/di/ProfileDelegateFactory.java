package app.di;

import localvideo.SelectVideoView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() hands out the view the module was built with.
 */
public final class ProfileDelegateFactory implements Factory<SelectVideoView> {
    private final SelectVideoModule module;

    public ProfileDelegateFactory(SelectVideoModule module) {
        this.module = module;
    }

    public static ProfileDelegateFactory create(SelectVideoModule module) {
        return new ProfileDelegateFactory(module);
    }

    public static SelectVideoView provideInstance(SelectVideoModule module) {
        return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SelectVideoView get() {
        return provideInstance(module);
    }
}
