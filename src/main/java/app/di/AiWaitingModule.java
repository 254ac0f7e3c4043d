package app.di;

import com.android.xiu.widget.app.welnotia.wait.AiWaitingModel;
import welnotia.AiWaitingView;
import welnotia.AiWaitingApi;

/**
 * Provides AiWaitingActivity's view and its model as the contract.
 */
public class AiWaitingModule {
    private AiWaitingView delegate;

    public AiWaitingModule(AiWaitingView delegate) {
        this.delegate = delegate;
    }

    AiWaitingView getDelegate() {
        return delegate;
    }

    AiWaitingApi asItem(AiWaitingModel model) {
        return model;
    }
}
