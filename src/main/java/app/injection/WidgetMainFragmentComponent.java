/*
 * Gives a WidgetMainFragment its WidgetPresenter. A WidgetModel is built on the AppComponent's
 * repository manager, and the WidgetModule derives a WidgetContract.Model from it and provides the
 * WidgetContract.View. The presenter takes those two and the RxErrorHandler. The Builder collects
 * the AppComponent and the module, build verifies both, and inject fetches the presenter and sets
 * it on the fragment.
 */
package app.injection;

import com.android.xiu.widget.app.themewidget.widget.WidgetContract;
import com.android.xiu.widget.app.themewidget.widget.WidgetMainFragment;
import com.android.xiu.widget.app.themewidget.widget.WidgetModel;
import com.android.xiu.widget.app.themewidget.widget.WidgetModel_Factory;
import com.android.xiu.widget.app.themewidget.widget.WidgetPresenter;
import com.android.xiu.widget.app.themewidget.widget.WidgetPresenter_Factory;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import app.di.ProvidesWidgetModelFactory;
import app.di.WidgetViewFactory;
import app.di.WidgetModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WidgetMainFragmentComponent implements WidgetMainComponent {
  private AppManagerProvider appManagerProvider;

  private Provider<WidgetModel> widgetModelProvider;

  private Provider<WidgetContract.Model> widgetContractModelProvider;

  private Provider<WidgetContract.View> widgetContractViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<WidgetPresenter> widgetPresenterProvider;

  private WidgetMainFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment uses fields set above it, so the lines must keep this order or a factory would
   * receive null. Nothing is fetched from the AppComponent until a get() runs.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.widgetModelProvider = DoubleCheck.provider(WidgetModel_Factory.create(appManagerProvider));
    // Both this provider and widgetModelProvider are memoized, one instance each per component.
    this.widgetContractModelProvider = DoubleCheck.provider(ProvidesWidgetModelFactory.create(builder.repositoryModule, widgetModelProvider));
    this.widgetContractViewProvider = DoubleCheck.provider(WidgetViewFactory.create(builder.repositoryModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // DoubleCheck keeps one WidgetPresenter per component, and every fragment injected by that
    // component receives it.
    this.widgetPresenterProvider = DoubleCheck.provider(WidgetPresenter_Factory.create(widgetContractModelProvider, widgetContractViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(WidgetMainFragment fragment) {
    injectWidgetMainFragment(fragment);
  }

  /**
   * The presenter chain is created on the first call here, and later calls reuse it; inject does
   * not use the returned instance.
   */
  private WidgetMainFragment injectWidgetMainFragment(WidgetMainFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, widgetPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private WidgetModule repositoryModule;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A null module throws a NullPointerException at once, so build only needs to catch a setter
     * that was never called.
     */
    public Builder setRepositoryModule(WidgetModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Throws an IllegalStateException for a missing module first, then for a missing AppComponent;
     * the component is built only when both are present.
     */
    public WidgetMainComponent build() {
      if (repositoryModule == null) {
        throw new IllegalStateException(WidgetModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WidgetMainFragmentComponent(this);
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

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Fetched from the AppComponent on each get(); a null there fails fast with a
      // NullPointerException carrying this message.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
