/*
 * Declares a single inject method taking a FoundHomeFragment.
 */
package app.injection;

import com.android.xiu.widget.app.found.FoundHomeFragment;

public interface FoundHomeComponent {
    void inject(FoundHomeFragment fragment);
}
