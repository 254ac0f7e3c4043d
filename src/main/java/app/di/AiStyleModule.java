package app.di;

import fendeno.FendeNoService;
import fendeno.FendeNoView;
import com.android.xiu.widget.app.welnotia.style.FendeNoModel;

public class AiStyleModule {
    private FendeNoView delegate;

    public AiStyleModule(FendeNoView delegate) {
        this.delegate = delegate;
    }

    FendeNoView getDelegate() {
        return delegate;
    }
    /**
     * Returns the model unchanged; this compiles only because FendeNoModel is an
     * FendeNoService.
     */
    FendeNoService adapt(FendeNoModel sceneModel) {
        return sceneModel;
    }
}
