package app.di;

import com.android.xiu.widget.app.wallpaper.rank.WelsaRaModel;
import app.welsara.WelsaRaContractView;
import app.welsara.WelsaRaDataApi;

/**
 * Wraps one view fixed at construction; getDelegate returns that reference.
 */
public class WelsaRaModule {
    private WelsaRaContractView delegate;

    public WelsaRaModule(WelsaRaContractView delegate) {
        this.delegate = delegate;
    }

    WelsaRaContractView getDelegate() {
        return delegate;
    }

    /**
     * Returns the model unchanged; this compiles only because WelsaRaModel is a
     * WelsaRaDataApi.
     */
    WelsaRaDataApi adapt(WelsaRaModel sceneModel) {
        return sceneModel;
    }
}
