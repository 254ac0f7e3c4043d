package app.injection;

import app.di.ProvidesVideoListModelFactory;
import app.di.ProvidesVideoListViewFactory;
import app.di.VideoListModule;
import com.android.xiu.widget.app.videolist.VideoListFragment;
import com.android.xiu.widget.app.videolist.VideoListModel;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import videolist.VideoListModel_Factory;
import videolist.VideoListPresenter_Factory;

/**
 * Fills VideoListFragment's presenter, built over a VideoListModel from the app component's repository manager.
 */
public final class DaggerVideoListComponent implements VideoListInjector {
    private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

    private final AppComponent appComponent;
    private final VideoListModule module;

    private DaggerVideoListComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.module = builder.module;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(VideoListFragment videoListFragment) {
        Provider<VideoListModel> modelProvider = VideoListModel_Factory.create(() -> Preconditions.checkNotNull(appComponent.repositoryManager(), NON_NULL));
        BaseFragment_MembersInjector.injectMPresenter(videoListFragment, VideoListPresenter_Factory.create(
                ProvidesVideoListModelFactory.create(module, modelProvider), ProvidesVideoListViewFactory.create(module),
                () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NON_NULL)).get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private VideoListModule module;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder videoListModule(VideoListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public VideoListInjector build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(VideoListModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerVideoListComponent(this);
        }
    }
}
