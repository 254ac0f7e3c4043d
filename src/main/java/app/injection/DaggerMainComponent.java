package app.injection;

import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.app.main.MainModel;
import com.android.xiu.widget.app.main.MainPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import app.di.MainModule;
import app.di.ProvidesMainModelFactory;
import app.di.ProvidesMainViewFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mainpage.MainModelFactory;
import mainpage.MainPresenterFactory;

/**
 * Builds the main screen's presenter graph from a MainModule and the AppComponent; each component
 * makes its model and presenter once.
 */
public final class DaggerMainComponent implements MainActivityInjector {
  private final Provider<MainPresenter> presenterProvider;

  private DaggerMainComponent(Builder builder) {
    AppComponent appComponent = builder.appComponent;
    Provider<MainModel> modelProvider = DoubleCheck.provider(MainModelFactory.create(() -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
    this.presenterProvider = DoubleCheck.provider(MainPresenterFactory.create(
        DoubleCheck.provider(ProvidesMainModelFactory.create(builder.mainModule, modelProvider)),
        DoubleCheck.provider(ProvidesMainViewFactory.create(builder.mainModule))));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }

  public static final class Builder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public MainActivityInjector build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
