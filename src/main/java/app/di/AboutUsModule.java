/*
 * Holds an AboutUsDataSource for the about-us factories and exposes an AboutUsModel as
 * AboutUsView; both methods are package-private, so only code in app.di reaches them.
 */
package app.di;

import app.about.AboutUsDataSource;
import app.about.AboutUsView;

import com.android.xiu.widget.app.about.AboutUsModel;

/*
    提供 view 和 model
 */
public class AboutUsModule {

  private AboutUsDataSource delegate;

  public AboutUsModule(AboutUsDataSource delegate) {
    this.delegate = delegate;
  }

  AboutUsView toContract(AboutUsModel model) {
    return model;
  }

  AboutUsDataSource getDelegate() {
    return delegate;
  }

}
