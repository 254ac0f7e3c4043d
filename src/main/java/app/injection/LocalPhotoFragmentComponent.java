/*
 * Hands a LocalPhotoFragment its BasePhotoPresenter, built from a BasePhotoModel and a
 * BasePhotoViewContract. The model comes from the AppComponent's repository manager. The view
 * contract is the object passed to the Builder's setModule, used as is. No RxErrorHandler is
 * involved, and the Builder class is private, so callers reach it only through builder() as a
 * LocalPhotoComponent.Builder.
 */
package app.injection;

import com.android.xiu.widget.app.localfile.photo.BasePhotoModel;
import com.android.xiu.widget.app.localfile.photo.BasePhotoPresenter;
import com.android.xiu.widget.app.localfile.photo.LocalPhotoFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import basephoto.BasePhotoModelFactory;
import basephoto.BasePhotoPresenterFactory;
import basephoto.BasePhotoViewContract;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalPhotoFragmentComponent implements LocalPhotoComponent {
  private AppManagerProvider appManagerProvider;

  private Provider<BasePhotoModel> modelProvider;

  private Provider<BasePhotoViewContract> viewProvider;

  private Provider<BasePhotoPresenter> presenterProvider;

  private LocalPhotoFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static LocalPhotoComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(BasePhotoModelFactory.create(appManagerProvider));
    // InstanceFactory returns the very object given to setModule on every get(), so the presenter
    // works with the caller's view rather than a new one.
    this.viewProvider = InstanceFactory.create(builder.module);
    // The raw Provider cast drops the generic type check on modelProvider for this call. The
    // presenter itself is memoized, one per component.
    this.presenterProvider = DoubleCheck.provider(BasePhotoPresenterFactory.create((Provider) modelProvider, viewProvider));
  }

  @Override
  public void inject(LocalPhotoFragment fragment) {
    injectLocalPhotoFragment(fragment);
  }

  private LocalPhotoFragment injectLocalPhotoFragment(LocalPhotoFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Has only the implicit constructor, which the enclosing builder() can reach even though the
   * class is private.
   */
  private static final class Builder implements LocalPhotoComponent.Builder {
    private AppComponent appComponent;

    private BasePhotoViewContract module;

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setModule(BasePhotoViewContract module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public LocalPhotoComponent build() {
      // The AppComponent is checked before the view contract here, so if both are missing the
      // message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(BasePhotoViewContract.class.getCanonicalName() + " must be set");
      }
      return new LocalPhotoFragmentComponent(this);
    }
  }

  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
