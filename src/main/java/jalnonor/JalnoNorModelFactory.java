package jalnonor;

import ae.h_2;

import com.android.xiu.widget.app.wallpaper.qr.JalnoNorModel;

import dh.b_2;
import eh.a_2;

/**
 * Each get() builds a new JalnoNorModel and pulls a fresh h_2 from the provider.
 */
public final class JalnoNorModelFactory
  implements b_2<JalnoNorModel>
{
  private final a_2<h_2> repositoryProvider;
  
  public JalnoNorModelFactory(a_2<h_2> paramProvider)
  {
    repositoryProvider = paramProvider;
  }
  
  public static JalnoNorModelFactory create(a_2<h_2> paramProvider)
  {
    return new JalnoNorModelFactory(paramProvider);
  }
  
  /**
   * Static form builds the model without needing a factory instance.
   */
  public static JalnoNorModel provideModel(a_2<h_2> paramProvider)
  {
    return new JalnoNorModel((h_2)paramProvider.get());
  }
  
  @Override
  public JalnoNorModel get()
  {
    return provideModel(repositoryProvider);
  }
}
