package app.permission.di;

import com.android.xiu.widget.app.permission.PermissionModel;
import com.android.xiu.widget.app.permission.PermissionPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PermissionPresenter on every get(); the model is fetched before the view.
 */
public final class PermissionPresenterFactory implements Factory<PermissionPresenter> {
  private final Provider<PermissionModel> modelProvider;

  private final Provider<PermissionView> viewProvider;

  public PermissionPresenterFactory(Provider<PermissionModel> modelProvider, Provider<PermissionView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public static PermissionPresenterFactory create(Provider<PermissionModel> modelProvider,
      Provider<PermissionView> viewProvider) {
    return new PermissionPresenterFactory(modelProvider, viewProvider);
  }

  @Override
  public PermissionPresenter get() {
    return new PermissionPresenter(modelProvider.get(), viewProvider.get());
  }
}
