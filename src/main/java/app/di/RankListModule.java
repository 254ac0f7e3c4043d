/*
 * Carries a RankView for RankListViewFactory and exposes a RankListModel as its RankService
 * interface for RankListModelFactory.
 */
package app.di;

import app.rank2.RankService;
import app.rank2.RankView;

import com.android.xiu.widget.app.rank.list.RankListModel;

/*
    提供 view 和 model
 */
public class RankListModule {

  private RankView delegate;

  public RankListModule(RankView delegate) {
    this.delegate = delegate;
  }

  RankService toContract(RankListModel model) {
    return model;
  }

  RankView getDelegate() {
    return delegate;
  }

}
