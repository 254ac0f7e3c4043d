package jalnonor;

import com.android.xiu.widget.app.wallpaper.qr.JalnoNorPresenter;
import com.android.xiu.widget.app.wallpaper.qr.JalnoNorPresenter_MembersInjector;

import dh.b_2;
import eh.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get() builds a new JalnoNorPresenter and resolves all three providers again.
 */
public final class JalnoNorPresenterFactory
  implements b_2<JalnoNorPresenter>
{
  private final a_2<JalnoNorModelContract> modelProvider;
  private final a_2<RxErrorHandler> errorHandlerProvider;
  private final a_2<JalnoNorViewContract> viewProvider;
  
  /**
   * Parameters come as model, view, error handler, which is not the field declaration order, so
   * match them by type and not by position.
   */
  public JalnoNorPresenterFactory(a_2<JalnoNorModelContract> paramProvider1, a_2<JalnoNorViewContract> paramProvider2, a_2<RxErrorHandler> paramProvider3)
  {
    modelProvider = paramProvider1;
    viewProvider = paramProvider2;
    errorHandlerProvider = paramProvider3;
  }
  
  public static JalnoNorPresenterFactory create(a_2<JalnoNorModelContract> paramProvider1, a_2<JalnoNorViewContract> paramProvider2, a_2<RxErrorHandler> paramProvider3)
  {
    return new JalnoNorPresenterFactory(paramProvider1, paramProvider2, paramProvider3);
  }
  
  public static JalnoNorPresenter providePresenter(a_2<JalnoNorModelContract> paramProvider1, a_2<JalnoNorViewContract> paramProvider2, a_2<RxErrorHandler> paramProvider3)
  {
    JalnoNorPresenter localJalnoNorPresenter = new JalnoNorPresenter((JalnoNorModelContract)paramProvider1.get(), (JalnoNorViewContract)paramProvider2.get());
    // The error handler is injected after the constructor returns, so the presenter constructor
    // must not rely on it.
    JalnoNorPresenter_MembersInjector.injectErrorHandler(localJalnoNorPresenter, (RxErrorHandler)paramProvider3.get());
    return localJalnoNorPresenter;
  }
  
  @Override
  public JalnoNorPresenter get()
  {
    return providePresenter(modelProvider, viewProvider, errorHandlerProvider);
  }
}
