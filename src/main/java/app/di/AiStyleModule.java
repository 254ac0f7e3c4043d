/*
 * Holds the view given at construction and re-types a scene model as the service interface.
 */
package app.di;

import fendeno.AiStyleHomeService;
import fendeno.AiStyleHomeView;
import com.android.xiu.widget.app.welnotia.style.AiStyleHomeModel;

public class AiStyleModule {
    private AiStyleHomeView delegate;

    public AiStyleModule(AiStyleHomeView delegate) {
        this.delegate = delegate;
    }

    AiStyleHomeView getDelegate() {
        return delegate;
    }
    /**
     * Returns the same object; this compiles only because the model type is a subtype of the
     * service.
     */
    AiStyleHomeService adapt(AiStyleHomeModel sceneModel) {
        return sceneModel;
    }
}
