/*
 * Declares one method that injects the dependencies of a HistoryVideoFragment.
 */
package app.injection;

import com.android.xiu.widget.app.history.HistoryVideoFragment;

public interface HistoryVideoComponent {
    void inject(HistoryVideoFragment fragment);
}
