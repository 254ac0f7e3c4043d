package app.injection;

import app.search2.HotSearchModelFactory;
import app.search2.HotSearchPresenterFactory;
import app.search2.HotSearchView;
import com.android.xiu.widget.app.search.HotSearchActivity;
import com.android.xiu.widget.app.search.HotSearchModel;
import com.android.xiu.widget.app.search.HotSearchPresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HotSearchComponent implements HotSearchInjector2 {
  private RepositoryProvider repositoryProvider;

  private eh.a_2<HotSearchModel> modelProvider;

  private eh.a_2<HotSearchView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private eh.a_2<HotSearchPresenter> presenterProvider;

  private HotSearchComponent(Builder builder) {
    this.initialize(builder);
  }

  /**
   * This is the only entry to a Builder, since the class is private. Callers see the interface
   * type.
   */
  public static HotSearchInjector2.Builder builder() {
    return new Builder();
  }

  /**
   * The order follows the dependencies. modelProvider needs repositoryProvider, and
   * presenterProvider needs the model, view and error handler providers, so it comes last.
   */
  private void initialize(final Builder builder) {
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);
    this.modelProvider =
        dh.a_2.b(HotSearchModelFactory.create(repositoryProvider));
    // The view comes from the instance set through setPresenterModule, not from a factory.
    this.viewProvider = dh.c_2.a(builder.module);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // The raw cast lets modelProvider fit the factory's differing parameter type without a
    // compile-time generic check.
    this.presenterProvider =
        dh.a_2.b(
            HotSearchPresenterFactory.create((eh.a_2) modelProvider, viewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(HotSearchActivity activity) {
    this.injectActivity(activity);
  }

  /**
   * presenterProvider is asked again on each inject call, and the returned instance goes unused.
   */
  private HotSearchActivity injectActivity(HotSearchActivity instance) {
    com.jess.arms.base.b_2.a(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements HotSearchInjector2.Builder {
    private HotSearchView module;

    private yd.a_2 appComponent;

    @Override
    public Builder setAppComponent(yd.a_2 appComponent) {
      this.appComponent=dh.d_2.a(appComponent);
      return this;
    }

    @Override
    public Builder setPresenterModule(HotSearchView module) {
      this.module=dh.d_2.a(module);
      return this;
    }

    @Override
    public HotSearchInjector2 build() {
      // appComponent is validated first, so if both are missing the message names yd.a_2.
      if (appComponent == null) {
        throw new IllegalStateException(yd.a_2.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(HotSearchView.class.getCanonicalName() + " must be set");
      }
      return new HotSearchComponent(this);
    }
  }

  private static class RepositoryProvider implements eh.a_2<ae.h_2> {
    private final yd.a_2 appComponent;

    RepositoryProvider(yd.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ae.h_2 get() {
      return dh.d_2.b(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements eh.a_2<RxErrorHandler> {
    private final yd.a_2 appComponent;

    ErrorHandlerProvider(yd.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dh.d_2.b(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
