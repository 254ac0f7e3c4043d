package app.di;

import com.android.xiu.widget.app.wallpaper.qr.home.JalnoNorHomeModel;
import app.wallpaper3.JalnoNorHomeApi;
import app.wallpaper3.JalnoNorHomeView;

/**
 * Keeps the JalnoNorHomeView given at construction. Only the constructor assigns it.
 */
public class JalnoNorHomeModule {
    private JalnoNorHomeView delegate;

    public JalnoNorHomeModule(JalnoNorHomeView delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the same model, typed as JalnoNorHomeApi.
     */
    JalnoNorHomeApi bindModel(JalnoNorHomeModel model) {
        return model;
    }

    JalnoNorHomeView getDelegate() {
        return delegate;
    }
}
