/*
 * Builds the object graph that gives a CollectionActivity its presenter. A caller gets a Builder,
 * sets both a CollectionModule and an AppComponent, and calls build, which runs initialize once to
 * chain the providers. The AppComponent's repository manager feeds the model, and the model and
 * module feed the repository. The module supplies the view, and the repository, view and error
 * handler feed the presenter. inject then hands the cached presenter to the activity.
 */
package app.injection;

import com.jess.arms.di.component.AppComponent;
import app.di.CollectionItemFactory;
import app.di.CollectionModule;
import app.di.ProvidesCollectionViewFactory;
import com.jess.arms.integration.IRepositoryManager;
import collection.factory.CollectionModelFactory;
import collection.factory.CollectionPresenterFactory;
import collection.factory.CollectionRepository;
import collection.factory.CollectionView;
import com.android.xiu.widget.app.collection.CollectionActivity;
import com.android.xiu.widget.app.collection.CollectionModel;
import com.android.xiu.widget.app.collection.CollectionPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectionComponent implements CollectionActivityComponent {

  private ServiceProvider serviceProvider;

  private Provider<CollectionModel> modelProvider;

  private Provider<CollectionRepository> repositoryProvider;

  private Provider<CollectionView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<CollectionPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory keeps the provider objects assigned before it, so a field read
   * before it is set would be passed as null. The DoubleCheck wrappers make the model, repository,
   * view and presenter be created at most once per component.
   */
  private void initialize(final Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(CollectionModelFactory.create(serviceProvider));
    this.repositoryProvider =
        DoubleCheck.provider(CollectionItemFactory.create(builder.module, modelProvider));
    this.viewProvider = DoubleCheck.provider(ProvidesCollectionViewFactory.create(builder.module));
    // Not wrapped in DoubleCheck, so every get asks the AppComponent again for its error handler.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            CollectionPresenterFactory.create(repositoryProvider, viewProvider, errorHandlerProvider));
  }

  /**
   * presenterProvider caches its first value, so every activity injected through one component
   * receives the same presenter instance.
   */
  private CollectionActivity injectActivity(CollectionActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    return activity;
  }

  @Override
  public void inject(CollectionActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private CollectionModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Module is checked before appComponent, so when neither was set the exception names
     * CollectionModule. Null arguments never reach here, because the setters reject them at once.
     */
    public CollectionActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(CollectionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CollectionComponent(this);
    }

    /**
     * Null throws NullPointerException here; calling again replaces the earlier module.
     */
    public Builder module(CollectionModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private CollectionComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each get asks the AppComponent for its repository manager and throws NullPointerException with
   * the given message if that is null.
   */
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
