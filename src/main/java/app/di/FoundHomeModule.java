/*
 * Keeps a ConfigContract delegate for the found-home factories and returns a FoundHomeModel
 * unchanged as its ConfigContractModel interface.
 */
package app.di;

import foundhome.ConfigContract;
import foundhome.ConfigContractModel;

import com.android.xiu.widget.app.found.FoundHomeModel;

/*
    提供 view 和 model
 */
public class FoundHomeModule {

  private ConfigContract delegate;

  public FoundHomeModule(ConfigContract delegate) {
    this.delegate = delegate;
  }

  ConfigContractModel toContract(FoundHomeModel model) {
    return model;
  }

  ConfigContract getDelegate() {
    return delegate;
  }

}
