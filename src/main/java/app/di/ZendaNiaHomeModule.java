package app.di;

import app.zendania.ZendaNiaHomeApi;
import app.zendania.ZendaNiaHomeView;
import com.android.xiu.widget.app.wallpaper.cp.home.ZendaNiaHomeModel;

public class ZendaNiaHomeModule {
    private ZendaNiaHomeView delegate;

    /**
     * The delegate is not null-checked here. ProvidesZendaNiaHomeViewFactory throws
     * NullPointerException when it is requested as null.
     */
    public ZendaNiaHomeModule(ZendaNiaHomeView delegate) {
        this.delegate = delegate;
    }

    ZendaNiaHomeApi bindModel(ZendaNiaHomeModel model) {
        return model;
    }

    ZendaNiaHomeView getDelegate() {
        return delegate;
    }
}
