/*
 * Stores an AmuseHomeView from its constructor and exposes a FunnyHomeModel as AmuseHomeApi by
 * returning the same object.
 */
package app.di;

import com.android.xiu.widget.app.funny.FunnyHomeModel;
import app.funny.AmuseHomeApi;
import app.funny.AmuseHomeView;

public class FunnyHomeModule {
    private AmuseHomeView delegate;

    public FunnyHomeModule(AmuseHomeView delegate) {
        this.delegate = delegate;
    }

    AmuseHomeView getDelegate() {
        return delegate;
    }

    AmuseHomeApi adapt(FunnyHomeModel sceneModel) {
        return sceneModel;
    }
}
