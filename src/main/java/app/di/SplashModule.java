/*
 * Stores the SplashView for SplashViewFactory and returns a BzSplashModel as its
 * SplashModelService interface for SplashModelFactory.
 */
package app.di;

import com.android.xiu.widget.app.splash.BzSplashModel;

import splash.SplashModelService;
import splash.SplashView;

public class SplashModule {

    private SplashView delegate;

    public SplashModule(SplashView delegate) {
        this.delegate = delegate;
    }

    SplashModelService toContract(BzSplashModel model) {
        return model;
    }

    SplashView getDelegate() {
        return delegate;
    }
}
