/*
 * Keeps the MouldView given to its constructor for getDelegate; bindModel returns its MouldModel
 * argument unchanged as a MouldService.
 */
package app.di;

import com.android.xiu.widget.app.create.mould.MouldModel;
import mould.MouldService;
import mould.MouldView;

public class MouldModule {
    private MouldView delegate;

    public MouldModule(MouldView delegate) {
        this.delegate = delegate;
    }

    MouldService bindModel(MouldModel model) {
        return model;
    }

    MouldView getDelegate() {
        return delegate;
    }
}
