/*
 * Dagger-style factory for MainPresenter that passes the model and view from their providers to
 * the constructor. Unlike the avatar presenter factories, it does no members injection after
 * construction.
 */
package mainpage;

import com.android.xiu.widget.app.main.MainPresenter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final Provider<MainModelContract> modelProvider;

  private final Provider<MainViewContract> viewProvider;

  public MainPresenterFactory(Provider<MainModelContract> modelProvider,
                              Provider<MainViewContract> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MainPresenter get() {
    return newInstance(modelProvider, viewProvider);
  }

  public static MainPresenterFactory create(Provider<MainModelContract> modelProvider, 
      Provider<MainViewContract> viewProvider) {
    return new MainPresenterFactory(modelProvider, viewProvider);
  }

  /**
   * Each call reads both providers, so every presenter gets whatever model and view they return at
   * that moment.
   */
  public static MainPresenter newInstance(Provider<MainModelContract> modelProvider, 
      Provider<MainViewContract> viewProvider) {
    return new MainPresenter(modelProvider.get(), viewProvider.get());
  }
}
