/*
 * Declares the inject method that takes a LocalVideoFragment.
 */
package app.injection;

import com.android.xiu.widget.app.localfile.video.LocalVideoFragment;

public interface LocalVideoFragmentComponent {

    void inject(LocalVideoFragment fragment);
}
