/*
 * Declares one method that injects the dependencies of a SelectVideoFragment.
 */
package app.injection;

import com.android.xiu.widget.app.localfile.videoselect.SelectVideoFragment;

public interface SelectVideoComponent {
    void inject(SelectVideoFragment fragment);
}
