package app.di;

import welnotia.home.AiDrawingHomeApi;
import welnotia.home.AiDrawingHomeView;

import com.android.xiu.widget.app.welnotia.draw.AiDrawingHomeModel;

public class AiDrawingHomeModule {

  private AiDrawingHomeView delegate;

  public AiDrawingHomeModule(AiDrawingHomeView delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns the same object, only typed as AiDrawingHomeApi; AiDrawingHomeModel must implement it.
   */
  AiDrawingHomeApi toContract(AiDrawingHomeModel model) {
    return model;
  }

  AiDrawingHomeView getDelegate() {
    return delegate;
  }

}
