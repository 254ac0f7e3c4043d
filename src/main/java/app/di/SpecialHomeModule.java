package app.di;

import com.android.xiu.widget.app.special.home.SpecialHomeModel;
import special.home.CompilationModel;
import special.home.CompilationView;

/**
 * Provides SpecialHomeFragment's view and its model as the contract.
 */
public class SpecialHomeModule {
    private CompilationView delegate;

    public SpecialHomeModule(CompilationView delegate) {
        this.delegate = delegate;
    }

    CompilationView getDelegate() {
        return delegate;
    }

    CompilationModel asItem(SpecialHomeModel model) {
        return model;
    }
}
