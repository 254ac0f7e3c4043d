/*
 * Keeps the constructor's MineView for getDelegate; bindModel returns the MineModel it receives,
 * typed as MineModelApi.
 */
package app.di;

import com.android.xiu.widget.app.mine.MineModel;
import mine.MineModelApi;
import mine.MineView;

public class MineModule {
    private MineView delegate;

    public MineModule(MineView delegate) {
        this.delegate = delegate;
    }

    MineModelApi bindModel(MineModel mineModel) {
        return mineModel;
    }

    MineView getDelegate() {
        return delegate;
    }
}
