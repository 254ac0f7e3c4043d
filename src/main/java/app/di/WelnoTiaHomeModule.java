package app.di;

import welnotia.home.WelnoTiaHomeApi;
import welnotia.home.WelnoTiaHomeView;

import com.android.xiu.widget.app.welnotia.draw.WelnoTiaHomeModel;

public class WelnoTiaHomeModule {

  private WelnoTiaHomeView delegate;

  public WelnoTiaHomeModule(WelnoTiaHomeView delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns the same object, only typed as WelnoTiaHomeApi; WelnoTiaHomeModel must implement it.
   */
  WelnoTiaHomeApi toContract(WelnoTiaHomeModel model) {
    return model;
  }

  WelnoTiaHomeView getDelegate() {
    return delegate;
  }

}
