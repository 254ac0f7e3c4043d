package app.welsara;

import ae.h_2;

import com.android.xiu.widget.app.wallpaper.rank.WelsaRaModel;

import dh.b_2;
import eh.a_2;

/**
 * Dagger-style factory: every get() builds a new WelsaRaModel and pulls a fresh value from
 * serviceProvider, so nothing is cached here.
 */
public final class WelsaRaModelFactory implements b_2<WelsaRaModel> {
  private final a_2<h_2> serviceProvider;

  public WelsaRaModelFactory(a_2<h_2> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public WelsaRaModel get() {
    return newWelsaRaModel(serviceProvider);
  }

  public static WelsaRaModelFactory create(a_2<h_2> serviceProvider) {
    return new WelsaRaModelFactory(serviceProvider);
  }

  /**
   * Static entry point so callers can build a model without holding a factory; it reads the
   * provider once per call.
   */
  public static WelsaRaModel newWelsaRaModel(a_2<h_2> serviceProvider) {
    return new WelsaRaModel(serviceProvider.get());
  }
}
