package app.injection;

import com.android.xiu.widget.app.splash.BzSplashActivity;
import com.android.xiu.widget.app.splash.BzSplashPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import app.di.SplashModelFactory;
import app.di.SplashModule;
import app.di.SplashViewFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import splash.BzSplashModelFactory;
import splash.BzSplashPresenterFactory;

/**
 * Builds the splash presenter graph from a SplashModule and the AppComponent; each component
 * makes its model and presenter once.
 */
public final class DaggerBzSplashComponent implements BzSplashComponent {
  private final Provider<BzSplashPresenter> presenterProvider;

  private DaggerBzSplashComponent(Builder builder) {
    AppComponent appComponent = builder.appComponent;
    Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.presenterProvider = DoubleCheck.provider(BzSplashPresenterFactory.create(
        DoubleCheck.provider(SplashModelFactory.create(builder.splashModule, DoubleCheck.provider(BzSplashModelFactory.create(repositoryManagerProvider)))),
        DoubleCheck.provider(SplashViewFactory.create(builder.splashModule)),
        () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method")));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(BzSplashActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private SplashModule splashModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public BzSplashComponent build() {
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBzSplashComponent(this);
    }

    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
