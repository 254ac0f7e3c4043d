/*
 * Dagger factory that turns the repository manager from its Provider into a JalnoNorHomeModel.
 * get() and outside callers both go through the static provideJalnoNorHomeModel.
 */
package app.wallpaper3;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.app.wallpaper.qr.home.JalnoNorHomeModel;

/**
 * Builds a new JalnoNorHomeModel on every get(); nothing is cached between calls.
 */
public final class JalnoNorHomeModelFactory implements Factory<JalnoNorHomeModel> {
  private final Provider<IRepositoryManager> appProvider;

  public JalnoNorHomeModelFactory(Provider<IRepositoryManager> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public JalnoNorHomeModel get() {
    return provideJalnoNorHomeModel(appProvider);
  }

  public static JalnoNorHomeModelFactory create(Provider<IRepositoryManager> appProvider) {
    return new JalnoNorHomeModelFactory(appProvider);
  }

  /**
   * appProvider.get() runs on every call, so whether models share one repository manager depends
   * on how the provider is scoped.
   */
  public static JalnoNorHomeModel provideJalnoNorHomeModel(
      Provider<IRepositoryManager> appProvider) {
    return new JalnoNorHomeModel(appProvider.get());
  }
}
