/*
 * Builds a BasePhotoPresenter from a model contract and a view contract, each taken from its
 * provider when get or newInstance runs. Every call creates a new presenter, so sharing one needs
 * a caching wrapper such as DoubleCheck.
 */
package basephoto;

import com.android.xiu.widget.app.localfile.photo.BasePhotoPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasePhotoPresenterFactory implements Factory<BasePhotoPresenter> {
  private final Provider<BasePhotoModelContract> modelProvider;

  private final Provider<BasePhotoViewContract> viewProvider;

  public BasePhotoPresenterFactory(Provider<BasePhotoModelContract> modelProvider,
      Provider<BasePhotoViewContract> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BasePhotoPresenter get() {
    return newInstance(modelProvider, viewProvider);
  }

  public static BasePhotoPresenterFactory create(Provider<BasePhotoModelContract> modelProvider,
      Provider<BasePhotoViewContract> viewProvider) {
    return new BasePhotoPresenterFactory(modelProvider, viewProvider);
  }

  public static BasePhotoPresenter newInstance(
      Provider<BasePhotoModelContract> modelProvider, Provider<BasePhotoViewContract> viewProvider) {
    // The model is resolved before the view, matching the constructor's argument order.
    return new BasePhotoPresenter(modelProvider.get(), viewProvider.get());
  }
}
