/*
 * Builds RingCategoryPresenter. A RingPageView and a CategoryCache go to the constructor, then an
 * RxErrorHandler is set through RingCategoryPresenterMembersInjector. get delegates to the static
 * newInstance with the stored providers, so each call resolves all three providers once and
 * returns a newly constructed presenter.
 */
package ring.factory;

import app.ring.CategoryCache;
import app.ring.RingPageView;

import com.android.ring.mvp.presenter.RingCategoryPresenter;
import com.android.ring.mvp.presenter.RingCategoryPresenterMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RingCategoryPresenterFactory implements Factory<RingCategoryPresenter> {
  /**
   * Supplies the RingPageView that becomes the presenter's first constructor argument.
   */
  private final Provider<RingPageView> categoryRepositoryProvider;

  private final Provider<CategoryCache> categoryCacheProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public RingCategoryPresenterFactory(
      Provider<RingPageView> categoryRepositoryProvider,
      Provider<CategoryCache> categoryCacheProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.categoryCacheProvider = categoryCacheProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static RingCategoryPresenterFactory create(
      Provider<RingPageView> categoryRepositoryProvider,
      Provider<CategoryCache> categoryCacheProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new RingCategoryPresenterFactory(
        categoryRepositoryProvider, categoryCacheProvider, errorHandlerProvider);
  }

  public static RingCategoryPresenter newInstance(
      Provider<RingPageView> categoryRepositoryProvider,
      Provider<CategoryCache> categoryCacheProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Construction comes first and field injection second. The error handler is therefore absent
    // while the constructor runs.
    RingCategoryPresenter instance =
        new RingCategoryPresenter(
            categoryRepositoryProvider.get(), categoryCacheProvider.get());
    RingCategoryPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public RingCategoryPresenter get() {
    return newInstance(categoryRepositoryProvider, categoryCacheProvider, errorHandlerProvider);
  }
}
