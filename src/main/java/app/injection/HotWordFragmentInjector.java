/*
 * Declares the single method that injects dependencies into a HotWordFragment.
 */
package app.injection;

import com.android.xiu.widget.app.search.hotword.HotWordFragment;

public interface HotWordFragmentInjector {

    void inject(HotWordFragment fragment);
}
