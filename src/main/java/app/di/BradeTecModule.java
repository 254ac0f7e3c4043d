package app.di;

import app.bradetec.BradeTecService;
import app.bradetec.BradeTecView;
import com.android.xiu.widget.app.welnotia.stytleproduce.BradeTecModel;

/**
 * Provides BradeTecActivity's view and its model as the contract.
 */
public class BradeTecModule {
    private BradeTecView delegate;

    public BradeTecModule(BradeTecView delegate) {
        this.delegate = delegate;
    }

    BradeTecView getDelegate() {
        return delegate;
    }

    BradeTecService asItem(BradeTecModel model) {
        return model;
    }
}
