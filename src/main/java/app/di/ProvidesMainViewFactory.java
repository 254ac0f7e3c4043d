/*
 * Implements a dagger Factory that provides the MainViewContract a MainModule stores under the
 * name presenter. get() delegates through provideInstance to proxyProvide, which reads
 * getPresenter on each request.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mainpage.MainViewContract;

public final class ProvidesMainViewFactory implements Factory<MainViewContract> {
    private final MainModule module;

    public ProvidesMainViewFactory(MainModule module) {
        this.module = module;
    }

    public static ProvidesMainViewFactory create(MainModule module) {
        return new ProvidesMainViewFactory(module);
    }

    public static MainViewContract provideInstance(MainModule module) {
        return proxyProvide(module);
    }

    /**
     * A null presenter throws NullPointerException with the message below.
     */
    public static MainViewContract proxyProvide(MainModule module) {
        return Preconditions.checkNotNull(module.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MainViewContract get() {
        return provideInstance(module);
    }
}
