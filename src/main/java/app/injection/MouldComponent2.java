package app.injection;

import com.android.xiu.widget.app.create.mould.MouldFragment;

/**
 * Fills MouldFragment's presenter.
 */
public interface MouldComponent2 {

    void inject(MouldFragment fragment);
}
