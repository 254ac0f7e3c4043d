/*
 * Declares the single inject hook for a MouldFragment.
 */
package app.injection;

import com.android.xiu.widget.app.create.mould.MouldFragment;

/**
 * Fills MouldFragment's presenter.
 */
public interface MouldComponent {

    void inject(MouldFragment fragment);
}
