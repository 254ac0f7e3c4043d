/*
 * Dagger factory that builds a JalnoNorModel from an IRepositoryManager provider.
 */
package jalnonor;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.app.wallpaper.qr.JalnoNorModel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new JalnoNorModel and pulls a fresh IRepositoryManager from the provider.
 */
public final class JalnoNorModelFactory
  implements Factory<JalnoNorModel>
{
  private final Provider<IRepositoryManager> repositoryProvider;
  
  public JalnoNorModelFactory(Provider<IRepositoryManager> paramProvider)
  {
    repositoryProvider = paramProvider;
  }
  
  public static JalnoNorModelFactory create(Provider<IRepositoryManager> paramProvider)
  {
    return new JalnoNorModelFactory(paramProvider);
  }
  
  /**
   * Static so code can build a model without a factory instance; it calls get() on the provider
   * once per call.
   */
  public static JalnoNorModel provideModel(Provider<IRepositoryManager> paramProvider)
  {
    return new JalnoNorModel(paramProvider.get());
  }
  
  @Override
  public JalnoNorModel get()
  {
    return provideModel(repositoryProvider);
  }
}
