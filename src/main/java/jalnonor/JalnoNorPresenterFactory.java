/*
 * Dagger factory that builds a JalnoNorPresenter from model, view and error-handler providers.
 * Construction takes the model and view, and the RxErrorHandler is injected through
 * JalnoNorPresenter_MembersInjector only afterwards. get() runs this for every call, without
 * caching.
 */
package jalnonor;

import com.android.xiu.widget.app.wallpaper.qr.JalnoNorPresenter;
import com.android.xiu.widget.app.wallpaper.qr.JalnoNorPresenter_MembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get() builds a new JalnoNorPresenter and resolves all three providers again.
 */
public final class JalnoNorPresenterFactory
  implements Factory<JalnoNorPresenter>
{
  private final Provider<JalnoNorModelContract> modelProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<JalnoNorViewContract> viewProvider;
  
  /**
   * Arguments come in model, view, error-handler order, which differs from the field declaration
   * order; callers must keep that order.
   */
  public JalnoNorPresenterFactory(Provider<JalnoNorModelContract> paramProvider1, Provider<JalnoNorViewContract> paramProvider2, Provider<RxErrorHandler> paramProvider3)
  {
    modelProvider = paramProvider1;
    viewProvider = paramProvider2;
    errorHandlerProvider = paramProvider3;
  }
  
  public static JalnoNorPresenterFactory create(Provider<JalnoNorModelContract> paramProvider1, Provider<JalnoNorViewContract> paramProvider2, Provider<RxErrorHandler> paramProvider3)
  {
    return new JalnoNorPresenterFactory(paramProvider1, paramProvider2, paramProvider3);
  }
  
  public static JalnoNorPresenter providePresenter(Provider<JalnoNorModelContract> paramProvider1, Provider<JalnoNorViewContract> paramProvider2, Provider<RxErrorHandler> paramProvider3)
  {
    JalnoNorPresenter localJalnoNorPresenter = new JalnoNorPresenter(paramProvider1.get(), paramProvider2.get());
    // The handler is set after the constructor returns, so the presenter's constructor runs before
    // it is set.
    JalnoNorPresenter_MembersInjector.injectErrorHandler(localJalnoNorPresenter, paramProvider3.get());
    return localJalnoNorPresenter;
  }
  
  @Override
  public JalnoNorPresenter get()
  {
    return providePresenter(modelProvider, viewProvider, errorHandlerProvider);
  }
}
