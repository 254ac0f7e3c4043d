package app.di;

import app.hotrank.HotRankApi;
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
   * Returns the argument itself, so HotRankModel must implement HotRankApi for this to
   * compile.
   */
  HotRankApi toContract(HotRankModel model) {
    return model;
  }

  HotSearchView getDelegate() {
    return delegate;
  }

}
