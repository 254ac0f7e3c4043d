package app.di;

import app.hotrank.HotSearchModel2;
import app.hotrank.HotSearchView;

import com.android.xiu.widget.app.hotrank.HotRankModel;

/*
    提供 view 和 model
 */
public class HotRankModule {

  private HotSearchView delegate;

  public HotRankModule(HotSearchView delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns the argument itself, so HotRankModel must implement HotSearchModel2 for this to
   * compile.
   */
  HotSearchModel2 toContract(HotRankModel model) {
    return model;
  }

  HotSearchView getDelegate() {
    return delegate;
  }

}
