/*
 * Holds a HotSearchContractView delegate and returns a HotSearchModel unchanged as
 * HotSearchContractModel, which compiles only because the model implements that interface.
 */
package app.di;

import hotsearchcontract.HotSearchContractModel;
import hotsearchcontract.HotSearchContractView;

import com.android.xiu.widget.app.search.hotsearch.HotSearchModel;

/*
    提供 view 和 model
 */
public class HotSearchModule {

  private HotSearchContractView delegate;

  public HotSearchModule(HotSearchContractView delegate) {
    this.delegate = delegate;
  }

  HotSearchContractModel toContract(HotSearchModel model) {
    return model;
  }

  HotSearchContractView getDelegate() {
    return delegate;
  }

}
