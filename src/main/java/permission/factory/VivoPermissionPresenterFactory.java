/*
 * Creates VivoPermissionPresenter objects by constructor injection alone. get passes the stored
 * model-contract and view providers to newInstance, which resolves each once and hands both to the
 * constructor. No error handler or other field is set after construction, unlike the other
 * presenter factories here.
 */
package permission.factory;

import com.android.xiu.widget.app.permission.vivo.VivoPermissionPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VivoPermissionPresenterFactory implements Factory<VivoPermissionPresenter> {
  private final Provider<VivoPermissionModelContract> modelContractProvider;

  private final Provider<VivoPermissionView> permissionViewProvider;

  public VivoPermissionPresenterFactory(
      Provider<VivoPermissionModelContract> modelContractProvider,
      Provider<VivoPermissionView> permissionViewProvider) {
    this.modelContractProvider = modelContractProvider;
    this.permissionViewProvider = permissionViewProvider;
  }

  public static VivoPermissionPresenterFactory create(
      Provider<VivoPermissionModelContract> modelContractProvider,
      Provider<VivoPermissionView> permissionViewProvider) {
    return new VivoPermissionPresenterFactory(modelContractProvider, permissionViewProvider);
  }

  public static VivoPermissionPresenter newInstance(
      Provider<VivoPermissionModelContract> modelContractProvider,
      Provider<VivoPermissionView> permissionViewProvider) {
    // The model argument is typed as VivoPermissionModelContract, so whatever object is bound to
    // that interface type is accepted.
    return new VivoPermissionPresenter(modelContractProvider.get(), permissionViewProvider.get());
  }

  @Override
  public VivoPermissionPresenter get() {
    return newInstance(modelContractProvider, permissionViewProvider);
  }
}
