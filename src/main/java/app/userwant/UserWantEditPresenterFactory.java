/*
 * Dagger Factory that builds a UserWantEditPresenter in two steps. The UserWantService model and
 * UserWantEditView view go to the constructor, then the RxErrorHandler is set through the
 * generated members injector. Every get() queries all three providers and returns a new presenter.
 */
package app.userwant;

import com.android.xiu.widget.app.search.want.UserWantEditPresenter;
import com.android.xiu.widget.app.search.want.UserWantEditPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserWantEditPresenterFactory implements Factory<UserWantEditPresenter> {
  private final Provider<UserWantService> modelProvider;

  private final Provider<UserWantEditView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public UserWantEditPresenterFactory(Provider<UserWantService> modelProvider,
      Provider<UserWantEditView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UserWantEditPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static UserWantEditPresenterFactory create(Provider<UserWantService> modelProvider,
      Provider<UserWantEditView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new UserWantEditPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static UserWantEditPresenter newInstance(Provider<UserWantService> modelProvider,
      Provider<UserWantEditView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // The error handler is absent from the constructor and is set only by the next line, so it is
    // unavailable while the presenter is being constructed.
    UserWantEditPresenter instance = new UserWantEditPresenter(modelProvider.get(), viewProvider.get());
    UserWantEditPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
