/*
 * Produces InteractionWallpaperPresenter instances for Dagger. The service and view providers feed
 * the constructor, and the RxErrorHandler is injected afterwards as a member, so every get call
 * creates a new presenter and asks each provider for one value. Because the work lives in the
 * static provideInstance, it can run without a factory instance.
 */
package app.wallpaper;

import com.android.xiu.widget.app.wallpaper.interaction.InteractionWallpaperPresenter;
import com.android.xiu.widget.app.wallpaper.interaction.InteractionWallpaperPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InteractionWallpaperPresenterFactory implements Factory<InteractionWallpaperPresenter> {
  private final Provider<InteractionWallpaperService> serviceProvider;

  private final Provider<InteractionWallpaperView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public InteractionWallpaperPresenterFactory(
      Provider<InteractionWallpaperService> serviceProvider,
      Provider<InteractionWallpaperView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.serviceProvider = serviceProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static InteractionWallpaperPresenterFactory create(
      Provider<InteractionWallpaperService> serviceProvider,
      Provider<InteractionWallpaperView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new InteractionWallpaperPresenterFactory(serviceProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Because injection happens after construction, code in the presenter's constructor cannot use
   * the error handler.
   */
  public static InteractionWallpaperPresenter provideInstance(
      Provider<InteractionWallpaperService> serviceProvider,
      Provider<InteractionWallpaperView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    InteractionWallpaperPresenter instance = new InteractionWallpaperPresenter(serviceProvider.get(), viewProvider.get());
    InteractionWallpaperPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public InteractionWallpaperPresenter get() {
    return provideInstance(serviceProvider, viewProvider, errorHandlerProvider);
  }
}
