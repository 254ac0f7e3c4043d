/*
 * Builds the presenter for MoreFunctionActivity from an AppComponent and a MoreFunctionView passed
 * in directly, with no module object. The Builder is reached only through the
 * MoreFunctionComponent.Builder interface and requires both values. initialize then feeds the
 * repository manager into a cached model and wraps the view instance as a provider. It passes the
 * model, the view and the AppComponent's error handler to a cached presenter, which inject places
 * on the activity.
 */
package app.injection;

import com.jess.arms.di.component.AppComponent;
import app.morefunction.MoreFunctionModelFactory;
import app.morefunction.MoreFunctionPresenterFactory;
import app.morefunction.MoreFunctionView;
import com.jess.arms.integration.IRepositoryManager;
import com.android.xiu.widget.app.more.MoreFunctionActivity;
import com.android.xiu.widget.app.more.MoreFunctionModel;
import com.android.xiu.widget.app.more.MoreFunctionPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMoreFunctionComponent implements MoreFunctionComponent {

  private ServiceProvider serviceProvider;
  private Provider<MoreFunctionModel> modelProvider;
  private Provider<MoreFunctionView> viewProvider;
  private ErrorHandlerProvider errorHandlerProvider;
  private Provider<MoreFunctionPresenter> presenterProvider;

  /**
   * Returns the private Builder through its interface type, so callers can use only the methods
   * that interface declares.
   */
  public static MoreFunctionComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Here the model provider goes straight to the presenter factory without a repository step, and
   * the view is the caller's own instance rather than one made by a factory.
   */
  private void initialize(final Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(MoreFunctionModelFactory.create(serviceProvider));
    // InstanceFactory returns the same view object on every get, so no DoubleCheck wrapper is
    // needed.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            MoreFunctionPresenterFactory.create((Provider) modelProvider, viewProvider, errorHandlerProvider));
  }

  /**
   * The presenter is built on the first get and reused, so all activities injected through one
   * component share it.
   */
  private MoreFunctionActivity injectActivity(MoreFunctionActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    return activity;
  }

  @Override
  public void inject(MoreFunctionActivity activity) {
    injectActivity(activity);
  }

  private static final class Builder implements MoreFunctionComponent.Builder {
    private AppComponent appComponent;
    private MoreFunctionView view;


    /**
     * appComponent is checked before view. Both setters already refuse null, so these checks catch
     * only a setter that was never called.
     */
    @Override
    public MoreFunctionComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MoreFunctionView.class.getCanonicalName() + " must be set");
      }
      return new DaggerMoreFunctionComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }


    @Override
    public Builder module(MoreFunctionView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  private DaggerMoreFunctionComponent(Builder builder) {
    initialize(builder);
  }

  private static class ServiceProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }


  /**
   * Not cached by DoubleCheck, so each get asks the AppComponent afresh and throws
   * NullPointerException if it returns null.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

}
